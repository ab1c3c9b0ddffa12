// Stand-in for the Baidu ad SDK's banner listener (the real ad service is not part of this project).
package com.baidu.mobads;

import org.json.JSONObject;

public interface b_2 {
    /** Ad ready. */
    void a(a_2 view);

    /** Ad switched. */
    void a();

    /** Request failed. */
    void a(String reason);

    /** Ad shown. */
    void a(JSONObject msg);

    /** Ad clicked. */
    void b(JSONObject msg);

    /** Ad closed. */
    void c(JSONObject msg);
}
