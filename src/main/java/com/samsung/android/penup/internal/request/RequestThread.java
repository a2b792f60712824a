/*
 * Runs one API request away from the calling thread and hands its outcome back through a Handler.
 * Each constructor fills only the fields its case needs. run() either forwards a ready-made error
 * result or fetches a response through RequestUtil, choosing GET, artwork upload or collection add
 * from the HTTP method and whether an artwork is set. The response text, or an error result built
 * from a caught exception, is wrapped in a ResponseCallback and posted, so parsing and the user
 * callback run on the Handler's thread, not on this one.
 */
package com.samsung.android.penup.internal.request;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.samsung.android.penup.ResourceCallback;
import com.samsung.android.penup.ResourceListCallback;
import com.samsung.android.penup.ResponseResult;
import com.samsung.android.penup.internal.HttpMethod;
import com.samsung.android.penup.internal.response.ResponseCallback;
import com.samsung.android.penup.internal.response.ResponseType;
import com.samsung.android.penup.model.ArtworkResource;
import com.samsung.android.penup.model.CollectionResource;
import com.samsung.android.penup.model.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

/**
 * The Thread for sending request and handling its response
 */
public class RequestThread extends Thread {

    /**
     * Used only to obtain the key hash sent with every request.
     */
    private Context mContext;
    private String mRequestUrl;
    private String mCollectionName;
    private HttpMethod mHttpMethod;
    /**
     * When non-null, a POST uploads this artwork instead of adding a collection.
     */
    private ArtworkResource mArtworkResource = null;
    private Uri mImageUri;
    private ResponseType mResponseType;
    /**
     * Non-null only when an error constructor was used; run() then skips the network entirely.
     */
    private ResponseResult mResponseResult = null;
    /**
     * Each constructor sets just one of the two callbacks, and mResponseType decides which one
     * receives the result.
     */
    private ResourceCallback<? extends Resource> mResourceCallback;
    private ResourceListCallback<? extends Resource> mResourceListCallback;
    private Handler mHandler;

    /**
     * Constructor for error response
     */
    public RequestThread(Context context, ResponseResult responseResult, ResponseType responseType, ResourceCallback<? extends Resource> resourceCallback) {
        mContext = context;
        mResponseResult = responseResult;
        mResponseType = responseType;
        mResourceCallback = resourceCallback;
        // The no-argument Handler binds to the Looper of the thread running this constructor, so
        // the thread must be created on a thread with a Looper, and every callback later runs
        // there.
        mHandler = new Handler();
    }

    /**
     * Constructor for error response
     */
    public RequestThread(Context context, ResponseResult responseResult, ResponseType responseType, ResourceListCallback<? extends Resource> resourceListCallback) {
        mContext = context;
        mResponseResult = responseResult;
        mResponseType = responseType;
        mResourceListCallback = resourceListCallback;
        mHandler = new Handler();
    }

    /**
     * Constructor for a request to the given URL with the given HTTP method
     */
    public RequestThread(Context context, String requestUrl, HttpMethod httpMethod, ResponseType responseType, ResourceCallback<? extends Resource> resourceCallback) {
        mContext = context;
        mRequestUrl = requestUrl;
        mHttpMethod = httpMethod;
        mResponseType = responseType;
        mResourceCallback = resourceCallback;
        mHandler = new Handler();
    }

    /**
     * Constructor for a request to the given URL with the given HTTP method
     */
    public RequestThread(Context context, String requestUrl, HttpMethod httpMethod, ResponseType responseType, ResourceListCallback<? extends Resource> resourceListCallback) {
        mContext = context;
        mRequestUrl = requestUrl;
        mHttpMethod = httpMethod;
        mResponseType = responseType;
        mResourceListCallback = resourceListCallback;
        mHandler = new Handler();
    }

    /**
     * Constructor for uploading an artwork
     */
    public RequestThread(Context context, String requestUrl, ArtworkResource artworkResource, Uri imageUri, HttpMethod httpMethod, ResponseType responseType, ResourceCallback<ArtworkResource> resourceCallback) {
        mContext = context;
        mRequestUrl = requestUrl;
        mArtworkResource = artworkResource;
        mImageUri = imageUri;
        mHttpMethod = httpMethod;
        mResponseType = responseType;
        mResourceCallback = resourceCallback;
        mHandler = new Handler();
    }

    /**
     * Constructor for adding a collection
     */
    public RequestThread(Context context, String requestUrl, String collectionName, HttpMethod httpMethod, ResponseType responseType, ResourceCallback<CollectionResource> resourceCallback) {
        mContext = context;
        mRequestUrl = requestUrl;
        mCollectionName = collectionName;
        mHttpMethod = httpMethod;
        mResponseType = responseType;
        mResourceCallback = resourceCallback;
        mHandler = new Handler();
    }

    /**
     * For sending error result to callbacks
     */
    private void sendErrorResult(ResponseResult responseResult) {
        // List response types go to the list callback and all others to the single-resource
        // callback; the unused one is null, so the type and the callback passed in must match.
        if (mResponseType.isResponseListType()) {
            mHandler.post(new ResponseCallback(responseResult, mResourceListCallback));
        } else {
            mHandler.post(new ResponseCallback(responseResult, mResourceCallback));
        }
    }

    @Override
    public void run() {
        // An error result supplied at construction is delivered as is, with no request made.
        if (mResponseResult != null) {
            sendErrorResult(mResponseResult);
        } else {
            try {
                String response = null;
                // The key hash is computed for each request and passed to whichever RequestUtil
                // call follows.
                String keyHash = RequestUtil.getKeyHash(mContext);

                if (mHttpMethod == HttpMethod.GET) {
                    response = RequestUtil.getResource(mRequestUrl, keyHash);
                } else if (mHttpMethod == HttpMethod.POST) {
                    // A POST with an artwork uploads it along with its image Uri; any other POST
                    // adds a collection named by mCollectionName.
                    if (mArtworkResource != null) {
                        response = RequestUtil.uploadArtwork(mRequestUrl, mArtworkResource, mImageUri, keyHash);
                    } else {
                        response = RequestUtil.addCollection(mRequestUrl, mCollectionName, keyHash);
                    }
                }

                // For a method other than GET or POST, response is still null here and is posted
                // unchanged for parsing.
                if (mResponseType.isResponseListType()) {
                    mHandler.post(new ResponseCallback(response, mResponseType, mResourceListCallback));
                } else {
                    mHandler.post(new ResponseCallback(response, mResponseType, mResourceCallback));
                }
            } catch (JSONException e) {
                // A JSON failure while building or sending the request is reported with code 1000,
                // the same generic code the parsing side uses.
                sendErrorResult(new ResponseResult(1000, "The internal server error occurred."));
            } catch (SocketTimeoutException e) {
                sendErrorResult(new ResponseResult(9001, "The timeout is exceeded."));
            } catch (IOException e) {
                sendErrorResult(new ResponseResult(9000, "The network connection error occurred."));
            }
        }
    }
}
