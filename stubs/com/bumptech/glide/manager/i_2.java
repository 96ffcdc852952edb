// Stand-in for Glide's lifecycle listener: i starts it.
package com.bumptech.glide.manager;

public interface i_2 {
    void i();
}
