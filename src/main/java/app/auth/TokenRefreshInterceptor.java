/*
 * Intercepts each HTTP call to attach the stored access token, passes it down the chain, and
 * rebuilds the response around a copy of its body text. When the response fails with an
 * ApiErrorCause of InvalidToken, it takes a newer token, either one already stored by another call
 * or one from the refresher, and retries the request once with it. The refresh section is
 * synchronized on the interceptor, so concurrent calls through one instance refresh one at a time.
 */
package app.auth;

import kakaoauth.TokenManager;
import kakaoauth.TokenManagerProvider;
import kakaoauth.TokenRefresher;

import text.StringExt;

import http.ContentType;
import http.HttpBody;
import http.HttpInterceptor;
import http.HttpResponse;
import http.HttpResponseBuilder;
import http.WebUrl;

import httpchain.CallChain;

import httpbody.BufferBody;

import bufio.DataBuffer;

import components.ComponentRegistry;

import authutil.AuthHeaders;

import jsonutil.JsonMapper;

import network.WrappedError;

import com.google.android.gms.internal.measurement.x1_2;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ApiError;
import com.kakao.sdk.common.model.ApiErrorCause;
import com.kakao.sdk.common.model.ApiErrorResponse;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;

import lang.Pair;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import json.JsonEngine;

public final class TokenRefreshInterceptor implements HttpInterceptor {
   public final TokenManagerProvider managerProvider;
   public final TokenRefresher refresher;

   public TokenRefreshInterceptor() {
      TokenManagerProvider provider = (TokenManagerProvider) TokenManagerProvider.instance.getValue();
      TokenRefresher manager = (TokenRefresher) TokenRefresher.instance.getValue();
      Intrinsics.checkNotNullParameter(provider, "tokenManagerProvider");
      Intrinsics.checkNotNullParameter(manager, "manager");
      managerProvider = provider;
      refresher = manager;
   }

   @Override
   public final HttpResponse intercept(CallChain chain) {
      try {
         // A missing token, or a token whose b() value is null, ends in TokenNotFound before
         // anything is sent.
         OAuthToken token = ((TokenManager) this.managerProvider.manager).token;
         ApiErrorCause cause = null;
         String accessToken;
         if (token != null) {
            accessToken = token.b();
         } else {
            accessToken = null;
         }
         if (accessToken == null) {
            throw new WrappedError(new ClientError(ClientErrorCause.TokenNotFound));
         }
         ComponentRegistry request = AuthHeaders.withToken(chain.request, accessToken);
         HttpResponse response = chain.proceed(request);
         HttpBody body = response.body;
         String bodyText;
         if (body != null) {
            bodyText = body.string();
         } else {
            bodyText = null;
         }
         // The body was read above, so the response is rebuilt around a copy of it.
         HttpResponseBuilder builder = response.newBuilder();
         BufferBody copy;
         if (bodyText != null) {
            // The text is re-encoded with the charset taken from parsed.first, so the copy's size
            // is counted in bytes: under UTF-8 a text like "é" has length 1 but gives a buffer
            // size of 2.
            Pair parsed = x1_2.d(body.contentType());
            Charset charset = (Charset) parsed.first;
            ContentType type = (ContentType) parsed.second;
            DataBuffer buffer = new DataBuffer();
            Intrinsics.checkNotNullParameter(charset, "charset");
            buffer.writeString(bodyText, 0, bodyText.length(), charset);
            long size = buffer.size;
            copy = new BufferBody(type, size, buffer, 0);
         } else {
            copy = null;
         }
         Intrinsics.checkNotNullParameter(copy, "body");
         builder.body = copy;
         HttpResponse rebuilt = builder.build();
         if (bodyText != null) {
            Pair parsed = x1_2.d(body.contentType());
            Charset charset = (Charset) parsed.first;
            ContentType type = (ContentType) parsed.second;
            DataBuffer buffer = new DataBuffer();
            Intrinsics.checkNotNullParameter(charset, "charset");
            buffer.writeString(bodyText, 0, bodyText.length(), charset);
         }
         // Successful responses return the rebuilt copy unchanged; only failures are parsed for an
         // error cause.
         if (!rebuilt.successful) {
            ApiErrorResponse errorResponse;
            if (bodyText != null) {
               errorResponse = (ApiErrorResponse) JsonMapper.fromJson(ApiErrorResponse.class, bodyText);
            } else {
               errorResponse = null;
            }
            if (errorResponse != null) {
               JsonEngine engine = JsonMapper.engine;
               // The cause is found by re-parsing the string form of errorResponse.b() as an
               // ApiErrorCause; an absent body leaves cause null, and the rebuilt response is then
               // returned as is.
               cause = (ApiErrorCause) JsonMapper.fromJson(ApiErrorCause.class, String.valueOf(errorResponse.b()));
            }
            if (cause != null) {
               if (new ApiError(rebuilt.code, cause, errorResponse).a() != ApiErrorCause.InvalidToken) {
                  return rebuilt;
               }
               // Refresh only if no other request has replaced the token in the meantime.
               synchronized (this) {
                  OAuthToken current = ((TokenManager) this.managerProvider.manager).token;
                  if (current != null) {
                     String newToken;
                     // If the stored token no longer matches the one this request sent, another
                     // call has already replaced it, and that newer value is reused instead of
                     // refreshing again.
                     if (!Intrinsics.areEqual(current.b(), accessToken)) {
                        newToken = current.b();
                     } else {
                        try {
                           newToken = refresher.refresh(current).b();
                        } catch (Throwable error) {
                           // A failed refresh is rethrown as a WrappedError rather than returning
                           // the original failed response.
                           throw new WrappedError(error);
                        }
                     }
                     // The access-token check endpoint is never retried, so its InvalidToken
                     // failure reaches the caller; any other URL is retried once with the new
                     // token, and that retry's response is returned as is.
                     if (!StringExt.endsWith(((WebUrl) request.target).text, "/v1/user/check_access_token")) {
                        return chain.proceed(AuthHeaders.withToken(request, newToken));
                     }
                  }
               }
               // Reached when no token is stored any more or the URL is the access-token check:
               // the original failed response is returned.
               return rebuilt;
            }
         }
         return rebuilt;
      } catch (Throwable thrown) {
         // Exceptions from the chain and the WrappedError thrown above all leave through here
         // unaltered.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
