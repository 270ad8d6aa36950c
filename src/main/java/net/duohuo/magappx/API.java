/*
 * Endpoint addresses; Net swaps their host prefix for the api.host property when it is set.
 */
package net.duohuo.magappx;

public class API {
    public static class User {
        public static final String unlockUserWechat = "https://app.example/mag/user/v1/user/unlockUserWechat";
    }
}
