/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.example.updatesoftwarefrdeveloper;

public abstract class AbstractItemBase {
}
