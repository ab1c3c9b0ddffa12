// Stand-in for the Tencent ad SDK's banner size (the real ad service is not part of this project).
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
