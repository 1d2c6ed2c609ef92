/*
 * The outer class holds no state and only namespaces SearchBean, the single search hit: an int
 * infotype, a string type, a uuid, and title, desp, img and name texts.
 */
package com.quamemex.fq.bean;

public class HomeSearchBean {

    /**
     * Static, so hits can be built and listed without any HomeSearchBean instance.
     */
    public static class SearchBean {

        /**
         * infotype (an int) and type (a String) are distinct fields; reading one never yields the
         * other.
         */
        private int infotype;
        private String type;
        /**
         * Kept as a plain string rather than a java.util.UUID, so any text is accepted.
         */
        private String uuid;
        private String title;
        private String desp;
        private String img;
        private String name;

        public int getInfotype() {
            return infotype;
        }

        public void setInfotype(int infotype) {
            this.infotype = infotype;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
