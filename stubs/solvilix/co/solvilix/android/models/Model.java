/*
 * Stand-in for the Solvilix payment SDK (co.solvilix.android, not served here; only its api.Client is in the tree): the
 * kind of every object that the gateway answers, such as a card Token.
 */
package co.solvilix.android.models;

public interface Model {
}
