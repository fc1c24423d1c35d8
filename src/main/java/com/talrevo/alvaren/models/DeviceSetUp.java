/*
 * Maps the device-setup response: an Info block with a title and description, and a list of
 * DataSource entries. Each entry describes one connectable source with its names, logo, protocol,
 * three step host/URL pairs and authorization values. Gson stores every value as read from the key
 * in its @SerializedName; nothing here builds requests from the values or checks them. DataSource
 * and Info are inner (non-static) classes, so creating one in code needs an enclosing instance, as
 * in setup.new Info(). DeviceSetUp and its inner classes do not implement Serializable.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceSetUp {

	@SerializedName("Info")
	@Expose
	private Info info;

	/**
	 * Null when the DataSources key is missing or null. The explicit null matches the default.
	 */
	@SerializedName("DataSources")
	@Expose
	private List<DataSource> dataSources = null;

	public List<DataSource> getDataSources() {
		return dataSources;
	}

	public Info getInfo() {
		return info;
	}

	public void setDataSources(List<DataSource> dataSources) {
		this.dataSources = dataSources;
	}

	public void setInfo(Info info) {
		this.info = info;
	}

	/**
	 * Mixes fields mapped from the server response with three unannotated fields used for local
	 * state.
	 */
	public class DataSource {

		private boolean isSelected;

		/**
		 * Held as a long, while deviceId and id are int, so values beyond the int range fit here
		 * but not in those fields.
		 */
		private long PersonDeviceId;

		private long PersonDataSourceId;

		@SerializedName("DeviceId")
		@Expose
		private int deviceId;

		@SerializedName("DeviceTypeId")
		@Expose
		private int deviceTypeId;

		@SerializedName("Name")
		@Expose
		private String name;

		@SerializedName("Logo")
		@Expose
		private String logo;

		@SerializedName("DataSourceName")
		@Expose
		private String dataSourceName;

		@SerializedName("Description")
		@Expose
		private String description;

		@SerializedName("Protocol")
		@Expose
		private String protocol;

		/**
		 * Three host/URL pairs, one per step, each read from its own key. Nothing enforces that
		 * steps 2 and 3 are present when step 1 is.
		 */
		@SerializedName("Step1_Host")
		@Expose
		private String step1Host;

		@SerializedName("Step1_Url")
		@Expose
		private String step1Url;

		@SerializedName("Step2_Host")
		@Expose
		private String step2Host;

		@SerializedName("Step2_Url")
		@Expose
		private String step2Url;

		@SerializedName("Step3_Host")
		@Expose
		private String step3Host;

		@SerializedName("Step3_Url")
		@Expose
		private String step3Url;

		/**
		 * The authorization URL, client ID, client secret and callback URL are stored as plain
		 * strings exactly as received.
		 */
		@SerializedName("AuthorizationURL")
		@Expose
		private String authorizationURL;

		@SerializedName("ClientID")
		@Expose
		private String clientID;

		@SerializedName("ClientSecret")
		@Expose
		private String clientSecret;

		@SerializedName("CallBackURL")
		@Expose
		private String callBackURL;

		@SerializedName("Version")
		@Expose
		private String version;

		/**
		 * Separate from deviceId and deviceTypeId. All three are int and default to 0 when their
		 * keys are missing.
		 */
		@SerializedName("Id")
		@Expose
		private int id;

		public String getAuthorizationURL() {
			return authorizationURL;
		}

		public String getCallBackURL() {
			return callBackURL;
		}

		public String getClientID() {
			return clientID;
		}

		public String getClientSecret() {
			return clientSecret;
		}

		public String getDataSourceName() {
			return dataSourceName;
		}

		public String getDescription() {
			return description;
		}

		public int getDeviceId() {
			return deviceId;
		}

		public int getDeviceTypeId() {
			return deviceTypeId;
		}

		public int getId() {
			return id;
		}

		public String getLogo() {
			return logo;
		}

		public String getName() {
			return name;
		}

		public long getPersonDataSourceId() {
			return PersonDataSourceId;
		}

		public long getPersonDeviceId() {
			return PersonDeviceId;
		}

		public String getProtocol() {
			return protocol;
		}

		public String getStep1Host() {
			return step1Host;
		}

		public String getStep1Url() {
			return step1Url;
		}

		public String getStep2Host() {
			return step2Host;
		}

		public String getStep2Url() {
			return step2Url;
		}

		public String getStep3Host() {
			return step3Host;
		}

		public String getStep3Url() {
			return step3Url;
		}

		public String getVersion() {
			return version;
		}

		/**
		 * The boolean getter uses the is- prefix, so the matching setter is setSelected rather
		 * than setIsSelected.
		 */
		public boolean isSelected() {
			return isSelected;
		}

		public void setAuthorizationURL(String authorizationURL) {
			this.authorizationURL = authorizationURL;
		}

		public void setCallBackURL(String callBackURL) {
			this.callBackURL = callBackURL;
		}

		public void setClientID(String clientID) {
			this.clientID = clientID;
		}

		public void setClientSecret(String clientSecret) {
			this.clientSecret = clientSecret;
		}

		public void setDataSourceName(String dataSourceName) {
			this.dataSourceName = dataSourceName;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setDeviceId(int deviceId) {
			this.deviceId = deviceId;
		}

		public void setDeviceTypeId(int deviceTypeId) {
			this.deviceTypeId = deviceTypeId;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPersonDataSourceId(long personDataSourceId) {
			PersonDataSourceId = personDataSourceId;
		}

		public void setPersonDeviceId(long personDeviceId) {
			PersonDeviceId = personDeviceId;
		}

		public void setProtocol(String protocol) {
			this.protocol = protocol;
		}

		public void setSelected(boolean selected) {
			isSelected = selected;
		}

		public void setStep1Host(String step1Host) {
			this.step1Host = step1Host;
		}

		public void setStep1Url(String step1Url) {
			this.step1Url = step1Url;
		}

		public void setStep2Host(String step2Host) {
			this.step2Host = step2Host;
		}

		public void setStep2Url(String step2Url) {
			this.step2Url = step2Url;
		}

		public void setStep3Host(String step3Host) {
			this.step3Host = step3Host;
		}

		public void setStep3Url(String step3Url) {
			this.step3Url = step3Url;
		}

		public void setVersion(String version) {
			this.version = version;
		}
	}

	/**
	 * Holds only a title and description, both null when their keys are absent. info itself is
	 * null when the Info key is missing.
	 */
	public class Info {

		@SerializedName("Title")
		@Expose
		private String title;

		@SerializedName("Description")
		@Expose
		private String description;

		public String getDescription() {
			return description;
		}

		public String getTitle() {
			return title;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

}
