/*
 * Final class with no members besides a package-private empty constructor.
 */
package com.sms.yourlover;

public final class EmptyHolder {

	EmptyHolder()
    {
    }
}
