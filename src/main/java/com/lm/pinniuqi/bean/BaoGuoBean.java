/*
 * Wraps a list of entries that each hold an id, a name and a package string.
 */
package com.lm.pinniuqi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaoGuoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * package is a Java keyword, so SerializedName maps that JSON key onto packageX; changing
         * the annotation value breaks the mapping.
         */
        @SerializedName("package")
        private String packageX;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
