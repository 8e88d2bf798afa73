/*
 * Holds an address-list response: a list of address entries, each with contact name and mobile,
 * address text, house number, location and a default flag. Entries are Serializable, so one can be
 * written with Java serialization, while the outer wrapper cannot.
 */
package com.lm.pinniuqi.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {
    /**
     * Nothing in this class assigns data, so it stays null unless a reflective parser fills it;
     * callers need to check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String mobile;
        private String address;
        private String all_address;
        private String house_number;
        private String location;
        /**
         * is_def is an int, not a boolean, and a missing key leaves it 0.
         */
        private int is_def;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getAll_address() {
            return all_address;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getLocation() {
            return location;
        }

        public int getIs_def() {
            return is_def;
        }
    }
}
