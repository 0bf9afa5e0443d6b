package unnamed

/** The profile form's state under the name the edit screen uses. */
typealias ProfileEditState = ProfileState
