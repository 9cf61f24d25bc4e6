/*
 * Constructing an a_2, which implements b_2, creates a HashMap and an m.
 */
package com.adobe.marketing.mobile.a;

import java.util.HashMap;

class a_2 implements b_2 {
    a_2() {
        new HashMap<>();
        new m();
    }
}
