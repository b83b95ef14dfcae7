/*
 * Flattens a parsed parking reply into one ServiceParking value, and the JvmName keeps
 * ServiceParkingResponseKt as the class name Java callers see. Every field is read from the nested
 * parking record except timeout, which comes from the outer reply.
 */
@file:JvmName("ServiceParkingResponseKt")

package com.melmetor.fenbevio.responsemodels.parking

fun ServiceParkingResponse.mapServiceParkingResponseToServiceParking(): ServiceParking {
	// No value is checked or transformed here, so whatever the reply held goes through as is;
	// inActiveState is the only field whose name changes, becoming inActiveParking.
	return ServiceParking(
		carRegistrationNumber = this.parking.carRegistrationNumber,
		endTime = this.parking.endTime,
		id = this.parking.id,
		latitude = this.parking.latitude,
		legacyParkingId = this.parking.legacyParkingId,
		longitude = this.parking.longitude,
		parkingTypeId = this.parking.parkingTypeId,
		parkingTypeName = this.parking.parkingTypeName,
		startTime = this.parking.startTime,
		statusId = this.parking.statusId,
		statusName = this.parking.statusName,
		userId = this.parking.userId,
		zoneId = this.parking.zoneId,
		timeout = this.timeout,
		createdOn = this.parking.createdOn,
		updatedOn = this.parking.updatedOn,
		totalCharge = this.parking.totalCharge,
		serviceCharge = this.parking.serviceCharge,
		providerCharge = this.parking.providerCharge,
		currency = this.parking.currency,
		currencySymbol = this.parking.currencySymbol,
		parkingStateName = this.parking.parkingStateName,
		inActiveParking = this.parking.inActiveState,
		extensionRequest = this.parking.extensionRequest,
		deviceId = this.parking.deviceId
	)
}
