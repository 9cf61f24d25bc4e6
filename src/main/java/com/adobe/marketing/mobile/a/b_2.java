/*
 * b_2 is an empty interface that a_2 implements.
 */
package com.adobe.marketing.mobile.a;

public interface b_2 {
}
