package com.lm.pinniuqi.bean;

/**
 * Payload of Utils/1003: Gson writes the fields as the request keys. type: 1 login, 2 register, 3 change phone;
 * code is the image captcha the user typed.
 */
public class CodeEntity {
    private String access_token;
    private String mobile;
    private String type;
    private String code;

    public CodeEntity(String access_token, String mobile, String type, String code) {
        this.access_token = access_token;
        this.mobile = mobile;
        this.type = type;
        this.code = code;
    }
}
