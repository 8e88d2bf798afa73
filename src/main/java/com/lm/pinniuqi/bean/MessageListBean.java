/*
 * Lists messages, each with an id, title, week, content, thumb and a read flag.
 */
package com.lm.pinniuqi.bean;

import java.util.List;

public class MessageListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String week;
        private String content;
        private String thumb;
        /**
         * read is the only mutable field, so setRead lets the list mark an entry read locally. A
         * missing key leaves it false, which reads as unread.
         */
        private boolean read;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getWeek() {
            return week;
        }

        public String getContent() {
            return content;
        }

        public String getThumb() {
            return thumb;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
