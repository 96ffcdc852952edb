// Stand-in for Firebase's instance id component.
package com.google.firebase.iid;

/**
 * Empty in this stub, unlike Firebase's FirebaseInstanceId, which offers getInstance and getId.
 */
public class FirebaseInstanceId {
}
