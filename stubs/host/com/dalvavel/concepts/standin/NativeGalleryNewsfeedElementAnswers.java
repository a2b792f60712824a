/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeGalleryNewsfeedElement: the engine loads the help site's news feed itself. The
 * stand-in's reload reads it with the app's feed interface (rest/HelpApi GET en/feed-dtm, parsed by
 * Gson as di/ApiServiceFactory would, which is left out of the build) when a feed server is set
 * (concepts.help.url, e.g. servers/HelpFeedServer); without one the feed stays offline, as the
 * stand-in's cloud does. Loaded stories become the
 * element's state (unread) and the listeners hear of the change.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.ui.GalleryNewsfeedElement;
import com.dalvavel.concepts.core.ui.GalleryNewsfeedElementState;
import com.dalvavel.concepts.core.ui.GalleryNewsfeedElementStory;
import com.dalvavel.concepts.rest.HelpApi;
import com.dalvavel.concepts.rest.Stories;
import com.dalvavel.concepts.rest.Story;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class NativeGalleryNewsfeedElementAnswers extends CoreShadow {

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    String url = System.getProperty("concepts.help.url");
    if (method.equals("reloadImpl") && url != null) {
      calls.add(method);
      HelpApi api = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(HelpApi.class);
      Locale locale = Locale.getDefault();
      Stories feed;
      try {
        feed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
            api.listStories("android", "", locale.getLanguage(), locale.getCountry(), continuation));
      } catch (Exception e) {
        return null; // the feed could not be read: the state stays as it was
      }
      List<GalleryNewsfeedElementStory> stories = new ArrayList<>();
      for (Story s : feed.getResults()) {
        stories.add(new GalleryNewsfeedElementStory(s.getStorySubject(), s.getStoryTagline(), URI.create(s.getStoryImage()), URI.create(s.getStoryLink())));
      }
      state.put("state", new GalleryNewsfeedElementState(true, stories.toArray(new GalleryNewsfeedElementStory[0])));
      for (Object listener : new ArrayList<>(listeners)) {
        ((GalleryNewsfeedElement.Listener) listener).onStateChanged();
      }
      return null;
    }
    return super.answer(method, returnType, args);
  }
}
