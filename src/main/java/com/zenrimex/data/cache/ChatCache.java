/*
 * Chat cache type; its body declares no fields or methods.
 */
package com.zenrimex.data.cache;

public class ChatCache {
}
