/*
 * Pairs a client state with an optional detail code. The state is one of the constants below:
 * negative values mark error conditions, zero means none, and positive values cover open/auth and
 * the request, fetch, create, login and logout steps with their outcomes. Instances come only from
 * the newState factories, because both constructors are private.
 */
package com.zenrimex.domain.entity;

public class ClientState {

    /**
     * Final, so the state of an instance never changes after creation.
     */
    public final int state;
    /**
     * Public and not final. It stays 0 when the one-argument newState is used, and callers may set
     * it afterwards.
     */
    public int stateCode;

    public static final int STATE_NOT_SUPPORTED = -1;
    public static final int STATE_UNKNOWN = -2;
    public static final int STATE_STORAGE_REMOVED = -3;
    public static final int STATE_UNSATISFIED_LINK_ERROR = -4;

    /**
     * 无状态
     */
    public static final int STATE_NONE = 0;

    public static final int STATE_INIT = 1;
    public static final int STATE_OPENED = 2;
    public static final int STATE_AUTH = 3;

    /**
     * 请求中
     */
    public static final int STATE_REQUESTING = 5;

    /**
     * 请求成功
     */
    public static final int STATE_REQUEST_OK = 6;

    /**
     * 请求失败
     */
    public static final int STATE_REQUEST_FAILED = 7;

    public static final int STATE_FETCHING = 8;

    public static final int STATE_FETCHOK = 9;

    public static final int STATE_FETCHFAILED = 10;

    public static final int STATE_CREATING = 11;

    public static final int STATE_CREATEOK = 12;

    public static final int STATE_CREATEFAILED = 13;

    public static final int STATE_LOGINING = 14;

    public static final int STATE_LOGIN_FAILED = 15;

    public static final int STATE_LOGINED = 16;

    public static final int STATE_LOGOUTING = 17;

    public static final int STATE_LOGOUTED = 18;

    public static final int STATE_LOGOUTED_SERVER = 19;

    /**
     * Leaves stateCode at 0. For example, newState(STATE_LOGINED) gives state 16 and stateCode 0.
     */
    public static ClientState newState(int state) {
        return new ClientState(state);
    }

    public static ClientState newState(int state, int stateCode) {
        return new ClientState(state, stateCode);
    }

    private ClientState(int state) {
        this.state = state;
    }

    private ClientState(int state, int stateCode) {
        this.state = state;
        this.stateCode = stateCode;
    }

}
