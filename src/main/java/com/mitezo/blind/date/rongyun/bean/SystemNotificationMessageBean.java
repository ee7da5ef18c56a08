package com.mitezo.blind.date.rongyun.bean;

/**
 * One stored system notice (the content column of im_system_notification): the text, the jump
 * the notice offers, and localType "1" when opening it needs VIP.
 */
public class SystemNotificationMessageBean {
    public String content;
    public String localType;
    public Extra extra;

    public static class Extra {
        public int jump_instruction;
        public ExtraContent extraContent;
    }

    public static class ExtraContent {
        public String userId;
        public String redirect_url;
        public String momentId;
    }
}
