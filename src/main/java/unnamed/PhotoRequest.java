package unnamed;

/**
 * Which document photo a loan step asks for. The first four belong to the vehicle step, LICENSE
 * and BODY_CAR_OVERVIEW to the citizen card step (front, back), BODY_MOTOR to the family book
 * step, which takes several photos at once.
 */
public enum PhotoRequest {
    CERTIFICATE_OF_REGISTRATION,
    VEHICLE_LICENSE,
    BODY_SELFIE,
    BODY_CAR,
    BODY_CAR_OVERVIEW,
    LICENSE,
    BODY_MOTOR
}
