/*
 * Declares no methods, so implementing it adds nothing to a class.
 */
package fenbevio.libs.user;

public interface UserProxyCallback {
}
