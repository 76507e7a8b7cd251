/*
 * Supplies ChatActivity with its ApiService: injectMembers rejects a null activity, then pulls a
 * value from the provider and writes it into the activity's remoteRepositoryApi field, while the
 * static helper does the same write with no null check.
 */
package com.ixvodex.chat;

import com.ixvodex.data.service.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivityMembersInjector implements MembersInjector<ChatActivity>  {
  private final Provider<ApiService> remoteRepositoryApiProvider;

  public ChatActivityMembersInjector(Provider<ApiService> remoteRepositoryApiProvider) {  
    // The assert only runs when assertions are enabled, so otherwise a null provider is accepted
    // here and fails later at get().
    assert remoteRepositoryApiProvider != null;
    this.remoteRepositoryApiProvider = remoteRepositoryApiProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ApiService> remoteRepositoryApiProvider) {  
      return new ChatActivityMembersInjector(remoteRepositoryApiProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }

  public static void injectRemoteRepositoryApi(ChatActivity instance, Provider<ApiService> remoteRepositoryApiProvider) {
    instance.remoteRepositoryApi = remoteRepositoryApiProvider.get();
  }
}
