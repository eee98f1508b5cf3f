// Stand-in for a myTarget SDK internal (com.my.target, not rebuilt), called under its short name.
package com.my.target;

public class v_2 {
    public interface a_2 {}

    public void a(android.view.View view) {}
}
