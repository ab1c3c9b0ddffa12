// Stand-in for the Baidu ad SDK's AdSettings (the real ad service is not part of this project).
package com.baidu.mobads;

public class AdSettings {

    /** Keywords for targeting: the stand-in takes them and does nothing. */
    public static void setKey(String[] keywords) {
    }
}
