package registration;

/**
 * Whoever a broadcast.BroadcastRegistration is made for; the registration only holds it.
 */
public interface RegistrationOwner {
}
