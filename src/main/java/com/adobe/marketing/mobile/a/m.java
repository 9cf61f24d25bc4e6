/*
 * m is an empty package-private class that a_2 instantiates.
 */
package com.adobe.marketing.mobile.a;

class m {
}
