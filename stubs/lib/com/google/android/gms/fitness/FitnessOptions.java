// Stand-in for Google Fit's FitnessOptions (play-services-fitness not served here): the data types and
// session kinds the app asks to read or write, and the OAuth scopes that implies.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @Override
    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putStringArrayList("scopes", new ArrayList<>(scopes));
        return b;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> list = new ArrayList<>();
        for (String s : scopes) list.add(new Scope(s));
        return list;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FitnessOptions && scopes.equals(((FitnessOptions) o).scopes);
    }

    @Override
    public int hashCode() {
        return scopes.hashCode();
    }

    public static final class Builder {
        private static final String SCOPE = "https://www.googleapis.com/auth/fitness.";
        private final Set<String> scopes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType) {
            return addDataType(dataType, ACCESS_READ);
        }

        public Builder addDataType(DataType dataType, int access) {
            scopes.add(dataType.scope(access == ACCESS_WRITE));
            return this;
        }

        public Builder accessActivitySessions(int access) {
            scopes.add(SCOPE + "activity" + (access == ACCESS_WRITE ? ".write" : ".read"));
            return this;
        }

        public Builder accessSleepSessions(int access) {
            scopes.add(SCOPE + "sleep" + (access == ACCESS_WRITE ? ".write" : ".read"));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(scopes));
        }
    }
}
