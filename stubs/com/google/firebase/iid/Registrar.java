// Stand-in for Firebase's instance id registrar and the component it builds.
package com.google.firebase.iid;

public final class Registrar {
    public static class a_2 {
    }
}
