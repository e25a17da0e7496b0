/*
 * Answers ChatRepository requests with ChatDataRepository, so callers depend only on the domain
 * interface.
 */
package com.zenrimex.internal.di.modules;

import com.zenrimex.data.repository.ChatDataRepository;
import com.zenrimex.domain.repository.ChatRepository;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class ChatRepositoryModule {
    /**
     * Singleton scope keeps one repository instance for the whole owning component.
     */
    @Singleton
    @Binds
    abstract ChatRepository provideChatRepository(ChatDataRepository chatDataRepository);
}
