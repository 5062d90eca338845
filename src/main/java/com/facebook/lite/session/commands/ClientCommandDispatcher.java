/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.facebook.lite.session.commands;

public final class ClientCommandDispatcher
{
}
