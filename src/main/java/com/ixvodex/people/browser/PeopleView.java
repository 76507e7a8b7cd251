/*
 * Callbacks a people-browsing screen implements so the presenter can toggle two separate loading
 * indicators, fill and paginate the profile list, and report like, block and limit outcomes by
 * list position.
 */
package com.ixvodex.people.browser;

import android.content.Context;

import com.ixvodex.model.Profile;
import com.ixvodex.model.SearchFilter;

import java.util.List;

public interface PeopleView{


	void showLoading();

	void hideLoading();

	void showPeopleLoading();

	void hidePeopleLoading();

	void onLike(int position, Profile profile);

	void onTemporaryBlock(int position, Profile profile);

	void onBlock(int position, Profile profile);

	void startChat(int position, Profile profile);

	void setupAdapter(List<Profile> profiles);

	void setupPagination(SearchFilter filter);

	void onLikeLimitReached();

	void onInteractionCompleted(int position);

	void onBlockCompleted(int position);

	Context getContext();

}
