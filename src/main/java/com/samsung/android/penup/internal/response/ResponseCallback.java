/*
 * Delivers the outcome of one request to a user callback; it is posted to a Handler, so run()
 * executes on that Handler's thread. The error constructors store a finished ResponseResult, which
 * run() passes on directly with null resources. The other constructors store raw response text
 * with its ResponseType, which run() parses with the matching ResponseParser method, sending the
 * result, resource or list and next-page token to the single or list callback. On a JSONException,
 * the two error helpers read the static ResponseParser.sCode and sMessage, which run() resets
 * before parsing, to report either a recorded code or the generic code 1000.
 */
package com.samsung.android.penup.internal.response;

import com.samsung.android.penup.ResourceCallback;
import com.samsung.android.penup.ResourceListCallback;
import com.samsung.android.penup.ResponseResult;
import com.samsung.android.penup.model.ArtistResource;
import com.samsung.android.penup.model.ArtworkResource;
import com.samsung.android.penup.model.CollectionResource;
import com.samsung.android.penup.model.Resource;
import com.samsung.android.penup.model.TagResource;

import org.json.JSONException;

/**
 * The Runnable for parsing response and sending its result to callbacks
 */
public class ResponseCallback implements Runnable {

    private String mResponse;
    private ResponseType mResponseType;
    /**
     * When non-null, run() skips parsing and passes this result straight on.
     */
    private ResponseResult mResponseResult = null;
    /**
     * Only one of the two callbacks is set by any constructor; the other stays null.
     */
    private ResourceCallback<? extends Resource> mResourceCallback = null;
    private ResourceListCallback<? extends Resource> mResourceListCallback = null;

    /**
     * Constructor for error response
     */
    public ResponseCallback(ResponseResult responseResult, ResourceCallback<? extends Resource> resourceCallback) {
        mResponseResult = responseResult;
        mResourceCallback = resourceCallback;
    }

    /**
     * Constructor for error response
     */
    public ResponseCallback(ResponseResult responseResult, ResourceListCallback<? extends Resource> resourceListCallback) {
        mResponseResult = responseResult;
        mResourceListCallback = resourceListCallback;
    }

    /**
     * Constructor for parsing response and sending its result to callbacks
     */
    public ResponseCallback(String response, ResponseType responseType, ResourceCallback<? extends Resource> resourceCallback) {
        mResponse = response;
        mResponseType = responseType;
        mResourceCallback = resourceCallback;
    }

    /**
     * Constructor for parsing response and sending its result to callbacks
     */
    public ResponseCallback(String response, ResponseType responseType, ResourceListCallback<? extends Resource> resourceListCallback) {
        mResponse = response;
        mResponseType = responseType;
        mResourceListCallback = resourceListCallback;
    }

    /**
     * Send result of an internal or a server error occurs to resource callback
     */
    private void sendErrorForResource() {
        // A value other than the -1 that run() stores before parsing is passed on with sMessage;
        // for example, an sCode of 400 yields ResponseResult(400, sMessage). If -1 is still there,
        // the generic 1000 result is sent. The resource is null in both cases.
        if (ResponseParser.sCode != -1) {
            ResponseResult responseResult = new ResponseResult(ResponseParser.sCode, ResponseParser.sMessage);
            mResourceCallback.onCompleted(responseResult, null);
        } else {
            ResponseResult responseResult = new ResponseResult(1000, "The internal server error occurred.");
            mResourceCallback.onCompleted(responseResult, null);
        }
    }

    /**
     * Send result of an internal or a server error occurs to resource list callback
     */
    private void sendErrorForResourceList() {
        // Same choice as the single-resource version, but both the resource list and the next-page
        // token are passed as null.
        if (ResponseParser.sCode != -1) {
            ResponseResult responseResult = new ResponseResult(ResponseParser.sCode, ResponseParser.sMessage);
            mResourceListCallback.onCompleted(responseResult, null, null);
        } else {
            ResponseResult responseResult = new ResponseResult(1000, "The internal server error occurred.");
            mResourceListCallback.onCompleted(responseResult, null, null);
        }
    }

    @Override
    public void run() {
        // The result is already known, so it is passed on without parsing
        if (mResponseResult != null) {
            // The single-resource callback is tried first; if neither callback is set, no callback
            // is called.
            if (mResourceCallback != null) {
                mResourceCallback.onCompleted(mResponseResult, null);
            } else if (mResourceListCallback != null) {
                mResourceListCallback.onCompleted(mResponseResult, null, null);
            }
        } else {
            // The parser status fields are static and so shared by every instance; resetting them
            // here keeps a code left over from an earlier response from being reported for this
            // one.
            ResponseParser.sCode = -1;
            ResponseParser.sMessage = "";
            Response<? extends Resource> resourceResponse;
            ResponseList<? extends Resource> listResourceResponse;
            // Only the parsing constructors reach this branch, and they are the ones that set
            // mResponseType.
            switch (mResponseType) {
                case ARTIST:
                    try {
                        // The cast to an ArtistResource callback is unchecked, so the caller must
                        // pair ARTIST with a callback of that type.
                        resourceResponse = ResponseParser.parseArtistResponse(mResponse);
                        ((ResourceCallback<ArtistResource>) mResourceCallback).onCompleted(resourceResponse.getResponseResult(), (ArtistResource) resourceResponse.getResource());
                    } catch (JSONException e) {
                        // Any JSON failure during parsing or delivery ends in the shared error
                        // helper, which still calls the callback once.
                        sendErrorForResource();
                    }
                    break;
                case ARTWORK:
                    try {
                        resourceResponse = ResponseParser.parseArtworkResponse(mResponse);
                        ((ResourceCallback<ArtworkResource>) mResourceCallback).onCompleted(resourceResponse.getResponseResult(), (ArtworkResource) resourceResponse.getResource());
                    } catch (JSONException e) {
                        sendErrorForResource();
                    }
                    break;
                case COLLECTION:
                    try {
                        resourceResponse = ResponseParser.parseCollectionResponse(mResponse);
                        ((ResourceCallback<CollectionResource>) mResourceCallback).onCompleted(resourceResponse.getResponseResult(), (CollectionResource) resourceResponse.getResource());
                    } catch (JSONException e) {
                        sendErrorForResource();
                    }
                    break;
                case NEW_COLLECTION:
                    try {
                        // NEW_COLLECTION has its own parser even though it yields the same
                        // CollectionResource type as COLLECTION.
                        resourceResponse = ResponseParser.parseNewCollectionResponse(mResponse);
                        ((ResourceCallback<CollectionResource>) mResourceCallback).onCompleted(resourceResponse.getResponseResult(), (CollectionResource) resourceResponse.getResource());
                    } catch (JSONException e) {
                        sendErrorForResource();
                    }
                    break;
                case TAG:
                    try {
                        resourceResponse = ResponseParser.parseTagResponse(mResponse);
                        ((ResourceCallback<TagResource>) mResourceCallback).onCompleted(resourceResponse.getResponseResult(), (TagResource) resourceResponse.getResource());
                    } catch (JSONException e) {
                        sendErrorForResource();
                    }
                    break;
                case ARTIST_LIST:
                    try {
                        // List cases use the raw ResourceListCallback type and pass the parsed
                        // list together with its next-page token.
                        listResourceResponse = ResponseParser.parseArtistListResponse(mResponse);
                        ((ResourceListCallback) mResourceListCallback).onCompleted(listResourceResponse.getResponseResult(), listResourceResponse.getResourceList(), listResourceResponse.getNextPageToken());
                    } catch (JSONException e) {
                        // List failures go to the list helper so the list callback, not the single
                        // one, is told.
                        sendErrorForResourceList();
                    }
                    break;
                case ARTWORK_LIST:
                    try {
                        listResourceResponse = ResponseParser.parseArtworkListResponse(mResponse);
                        ((ResourceListCallback) mResourceListCallback).onCompleted(listResourceResponse.getResponseResult(), listResourceResponse.getResourceList(), listResourceResponse.getNextPageToken());
                    } catch (JSONException e) {
                        sendErrorForResourceList();
                    }
                    break;
                case COLLECTION_LIST:
                    try {
                        listResourceResponse = ResponseParser.parseCollectionListResponse(mResponse);
                        ((ResourceListCallback) mResourceListCallback).onCompleted(listResourceResponse.getResponseResult(), listResourceResponse.getResourceList(), listResourceResponse.getNextPageToken());
                    } catch (JSONException e) {
                        sendErrorForResourceList();
                    }
                    break;
                case TAG_LIST:
                    try {
                        listResourceResponse = ResponseParser.parseTagListResponse(mResponse);
                        ((ResourceListCallback) mResourceListCallback).onCompleted(listResourceResponse.getResponseResult(), listResourceResponse.getResourceList(), listResourceResponse.getNextPageToken());
                    } catch (JSONException e) {
                        sendErrorForResourceList();
                    }
                    break;
                // Response types not listed here reach no callback at all.
                default:
                    break;
            }
        }
    }
}
