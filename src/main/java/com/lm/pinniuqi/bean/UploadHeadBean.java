package com.lm.pinniuqi.bean;

import java.util.List;

/**
 * Holds result_data, whose upload_list holds strings; either level may be null, so callers check
 * both.
 */
public class UploadHeadBean {
    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private List<String> upload_list;

        public List<String> getUpload_list() {
            return upload_list;
        }
    }
}
