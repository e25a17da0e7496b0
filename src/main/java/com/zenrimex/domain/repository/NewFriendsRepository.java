/*
 * Empty interface; it declares no operations for an implementation to provide.
 */
package com.zenrimex.domain.repository;

public interface NewFriendsRepository {
}
