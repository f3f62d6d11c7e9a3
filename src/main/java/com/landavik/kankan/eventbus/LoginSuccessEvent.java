package com.landavik.kankan.eventbus;

/**
 * Carries no data; subscribers react to the event type alone.
 */
public class LoginSuccessEvent {
}
