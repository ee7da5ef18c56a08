// Stand-in for Meiqia com.meiqia.core.bean.MQAgent: the customer-service agent a client talks to.
package com.meiqia.core.bean;

public class MQAgent {

    private final String nickname;

    public MQAgent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public String toString() {
        return "MQAgent(" + nickname + ")";
    }
}
