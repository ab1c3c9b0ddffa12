// Stand-in for the Baidu ad SDK's native request parameters (the real ad service is not part of this project).
package com.baidu.mobad.feeds;

public class d {

    public static class a {

        /** Ad type: the stand-in takes it and does nothing. */
        public a a(int type) {
            return this;
        }

        public d a() {
            return new d();
        }
    }
}
