/*
 * Immutable value for one invitee: all three fields are set once by the constructor and only read
 * afterwards.
 */
package com.talrevo.alvaren.models;

import java.io.Serializable;

/**
 * One invitee of the contact field: first and last name may be null or empty, the email is the
 * token's text and its identity in the invite list.
 */
public class Person implements Serializable {

    private String firstName;
    private String lastName;
    private String email;

    public Person(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns the email alone, so anything that renders this object as text shows the address and
     * never the names; a null email yields null.
     */
    @Override
    public String toString() {
        return email;
    }
}
