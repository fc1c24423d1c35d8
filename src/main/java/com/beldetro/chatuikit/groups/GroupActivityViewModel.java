/*
 * Keeps a group, a class reference and three screen configurations in an Android ViewModel, so the
 * values set on it survive configuration changes such as rotation; each value is written and read
 * only through plain setters and getters.
 */
package com.beldetro.chatuikit.groups;

import androidx.lifecycle.ViewModel;

import com.beldetro.chat.models.Group;
import com.beldetro.chatuikit.creategroup.CreateGroupConfiguration;
import com.beldetro.chatuikit.details.DetailsConfiguration;
import com.beldetro.chatuikit.joinprotectedgroup.JoinProtectedGroupConfiguration;

/**
 * Fields are plain rather than observable, so setting one notifies nobody; readers must call the
 * getter again.
 */
public class GroupActivityViewModel extends ViewModel {

    private Group group;
    /**
     * Any Class is accepted; nothing here restricts which type is set.
     */
    private Class<?> component;
    private CreateGroupConfiguration createGroupConfiguration;
    private DetailsConfiguration detailsConfiguration;
    private JoinProtectedGroupConfiguration joinProtectedGroupConfiguration;

    /**
     * Returns null until setGroup is called; every getter here behaves the same way.
     */
    public Group getGroup() {
        return group;
    }

    /**
     * Stores the given reference itself, so later changes to that object show through getGroup.
     */
    public void setGroup(Group group) {
        this.group = group;
    }

    public Class<?> getComponent() {
        return component;
    }

    public void setComponent(Class<?> component) {
        this.component = component;
    }

    public CreateGroupConfiguration getCreateGroupConfiguration() {
        return createGroupConfiguration;
    }

    public void setCreateGroupConfiguration(CreateGroupConfiguration createGroupConfiguration) {
        this.createGroupConfiguration = createGroupConfiguration;
    }

    public DetailsConfiguration getDetailsConfiguration() {
        return detailsConfiguration;
    }

    public void setDetailsConfiguration(DetailsConfiguration detailsConfiguration) {
        this.detailsConfiguration = detailsConfiguration;
    }

    public JoinProtectedGroupConfiguration getJoinProtectedGroupConfiguration() {
        return joinProtectedGroupConfiguration;
    }

    public void setJoinProtectedGroupConfiguration(
        JoinProtectedGroupConfiguration joinProtectedGroupConfiguration
    ) {
        this.joinProtectedGroupConfiguration = joinProtectedGroupConfiguration;
    }
}
