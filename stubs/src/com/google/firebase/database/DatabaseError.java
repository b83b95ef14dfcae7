// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database, not served here).
package com.google.firebase.database;

public final class DatabaseError {
    public static final int PERMISSION_DENIED = -3;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final String details;

    private DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details == null ? "" : details;
    }

    public static DatabaseError fromCode(int code) {
        // Any code but PERMISSION_DENIED gets the unknown-error text here; the real client gives
        // each defined code its own message.
        return new DatabaseError(code, code == PERMISSION_DENIED
                ? "Client doesn't have permission to access the desired data." : "An unknown error occurred", null);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
