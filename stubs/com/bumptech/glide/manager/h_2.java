// Stand-in for Glide's lifecycle: e adds a listener, f removes one.
package com.bumptech.glide.manager;

public interface h_2 {
    void e(i_2 listener);

    void f(i_2 listener);
}
