// Stand-in for the BeldeTro UI kit's JoinProtectedGroupConfiguration (UI kit not served here): the app only holds one (as a type,
// in GroupActivityViewModel) and sets none of its options, so it has none.
package com.beldetro.chatuikit.joinprotectedgroup;

public class JoinProtectedGroupConfiguration {
}
