/*
 * Holds five lazy values, each backed by one AuthClientFactory constant; the numbered names follow
 * declaration order, not kind, so firstClientLazy wraps kind 1 and fourthClientLazy wraps kind 0.
 */
package app.auth;

import lazyutil.LazyFactory;

import lang.LazyValue;

public abstract class AuthClients {
   public static final LazyValue firstClientLazy = LazyFactory.create(AuthClientFactory.LOGGED_API);
   public static final LazyValue secondClientLazy = LazyFactory.create(AuthClientFactory.AUTH_API);
   public static final LazyValue thirdClientLazy = LazyFactory.create(AuthClientFactory.API);
   public static final LazyValue fourthClientLazy = LazyFactory.create(AuthClientFactory.TOKEN_INTERCEPTOR);
   public static final LazyValue fifthClientLazy = LazyFactory.create(AuthClientFactory.CONTEXT_INTERCEPTOR);
}
