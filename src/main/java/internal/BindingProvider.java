/*
 * Makes a binding's instance; ProvidedBindingLoader calls it on each load unless a scope keeps
 * one.
 */
package internal;

public interface BindingProvider {
    Object get();
}
