// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: how far a download is (0 to 1).
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
}
