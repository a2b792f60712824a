/*
 * Holds an app's client ID, requested scopes and connection callback, and drives sign-in through a
 * Session, an SsoManager and an AuthDialog that all receive this client. The Builder checks every
 * required value before the private constructor runs. connect() first checks the network: when
 * connected it clears the session, tries single sign-on and opens the auth dialog only if that
 * request returns false; otherwise it reports failure code 9000 later through a static handler.
 * connect, disconnect, getSession and isConnected all run under one shared lock.
 */
package com.samsung.android.penup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.samsung.android.penup.internal.Validator;
import com.samsung.android.penup.internal.dialog.AuthDialog;
import com.samsung.android.penup.internal.session.Session;
import com.samsung.android.penup.internal.sso.SsoManager;

import java.util.ArrayList;

public final class PenupClient {

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that first initialises this class; each message must carry a ConnectionCallback in obj.
     */
    private static Handler sNetworkErrorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The only failure that connect() reports itself, used when no active network is
            // connected.
            ResponseResult responseResult = new ResponseResult(9000,
                    "The network connection error occurred.");
            ((ConnectionCallback) msg.obj).onConnectionFailed(responseResult);
        }
    };

    /**
     * Guards the session calls; getContext, getClientId and getScopeList skip it because their
     * fields are set only once, in the constructor.
     */
    private final Object lock = new Object();

    private Context mContext;
    private String mClientId;
    private ArrayList<String> mScopeList;
    private ConnectionCallback mConnectionCallback;

    private Session mSession;
    private AuthDialog mAuthDialog;
    private SsoManager mSsoManager;

    public interface ConnectionCallback {
        void onConnected();

        void onConnectionFailed(ResponseResult result);
    }

    /**
     * setClientId, setCallback and at least one addScope call are needed before build(), or
     * build() throws IllegalStateException.
     */
    public static final class Builder {

        private final Context mContext;
        private String mClientId = null;
        private ConnectionCallback mConnectionCallback = null;
        private ArrayList<String> mScopeList;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("The context is null.");
            }

            mContext = context;
            mScopeList = new ArrayList<String>();
        }

        /**
         * Checks run in order: client ID null or empty, then a missing callback, then an empty
         * scope list, so the first missing value names the exception. An IllegalStateException
         * from the constructor is rethrown unchanged.
         */
        public PenupClient build() {
            if ((mClientId == null) || (mClientId.length() == 0)) {
                throw new IllegalStateException("The client ID is null or empty.");
            }

            if (mConnectionCallback == null) {
                throw new IllegalStateException("The connection callback is null.");
            }

            if (mScopeList.size() == 0) {
                throw new IllegalStateException("The scope is not added.");
            }

            try {
                return new PenupClient(mContext, mClientId, mScopeList, mConnectionCallback);
            } catch (IllegalStateException e) {
                throw e;
            }
        }

        public Builder setCallback(ConnectionCallback connectionCallback) {
            mConnectionCallback = connectionCallback;
            return this;
        }

        public Builder setClientId(String clientId) {
            mClientId = clientId;
            return this;
        }

        /**
         * Stores the scope's string form; duplicates are kept, and a null scope throws
         * NullPointerException from getScope().
         */
        public Builder addScope(Scope scope) {
            mScopeList.add(scope.getScope());
            return this;
        }
    }

    private PenupClient() {
    }

    /**
     * The scope list is copied, so later addScope calls on the same Builder do not change this
     * client's list. A NullPointerException from building the collaborators becomes an
     * IllegalStateException without a message.
     */
    private PenupClient(Context context, String clientId, ArrayList<String> scopeList,
            ConnectionCallback connectionCallback) {
        mContext = context;
        mClientId = clientId;
        mConnectionCallback = connectionCallback;
        mScopeList = new ArrayList<String>();
        mScopeList.addAll(scopeList);

        try {
            mSession = new Session(mContext, clientId, scopeList);
            mAuthDialog = new AuthDialog(this, mConnectionCallback);
            mSsoManager = new SsoManager(this, mConnectionCallback);
        } catch (NullPointerException e) {
            throw new IllegalStateException();
        }
    }

    /**
     * The outcome always arrives through the callback; on the no-network path onConnectionFailed
     * runs after connect() has returned, from a worker thread's message to the static handler.
     */
    public void connect() {
        synchronized (lock) {
            // Connect to Penup only if the device can connect to network
            boolean isNetworkConnected = Validator.isNetworkConnected(mContext);

            if (isNetworkConnected) {
                // Any previous session is cleared before a new sign-in starts.
                mSession.clear();
                // A false return means single sign-on could not be requested, so the web sign-in
                // dialog is shown instead.
                if (!mSsoManager.requestSso()) {
                    mAuthDialog.launchAuthDialog();
                }
            } else {
                Thread networkErrorThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = sNetworkErrorHandler.obtainMessage();
                        message.obj = mConnectionCallback;
                        sNetworkErrorHandler.sendMessage(message);
                    }
                });
                networkErrorThread.start();
            }
        }
    }

    /**
     * Clears the session and also removes the auth dialog's cookie.
     */
    public void disconnect() {
        synchronized (lock) {
            mSession.clear();
            mAuthDialog.removeCookie();
        }
    }

    public Session getSession() {
        synchronized (lock) {
            return mSession;
        }
    }

    public Context getContext() {
        return mContext;
    }

    public String getClientId() {
        return mClientId;
    }

    /**
     * Returns the internal list itself, so a caller's changes also change what checkScope sees.
     */
    public ArrayList<String> getScopeList() {
        return mScopeList;
    }

    /**
     * Matches on the scope's string form, as stored by the Builder.
     */
    public boolean checkScope(Scope scope) {
        return getScopeList().contains(scope.getScope());
    }

    /**
     * Reports only what the session's access-token check says; the network state is not checked
     * here.
     */
    public boolean isConnected() {
        synchronized (lock) {
            if (mSession.checkAccessToken()) {
                return true;
            }
            return false;
        }
    }

}
