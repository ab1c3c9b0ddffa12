// Stand-in for the Baidu ad SDK's native request parameters (the real ad service is not part of this project).
package com.baidu.mobad.feeds;

public class RequestParameters {

    public static class Builder {

        /** The stand-in takes the policy and does nothing. */
        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
