/*
 * Gson-mapped startup payload holding the tenant, the Android version string, the wizard roles,
 * the rubros, and the buyer and seller characteristic lists.
 */
package com.selbezo.responses.startup

import com.selbezo.entities.CaracteristicaLocal
import com.selbezo.entities.Rubro
import com.selbezo.responses.ResponseTenantData
import com.selbezo.responses.wizard.ResponseWizardRole
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable, so any key missing from the JSON leaves that field null; the two
 * characteristic lists are declared as java.util.ArrayList, not List.
 */
data class StartupData(
    @SerializedName("tenant") val tenant: ResponseTenantData?,
    @SerializedName("versionAndroidActual") val versionAndroidActual:String?,
    @SerializedName("wizard") val wizard:List<ResponseWizardRole>?,
    @SerializedName("rubros") val rubros: List<Rubro>?,
    @SerializedName("caracteristicasComprador") val caracteristicasComprador: ArrayList<CaracteristicaLocal>?,
    @SerializedName("caracteristicasVendedor") val caracteristicasVendedor: ArrayList<CaracteristicaLocal>?
): Serializable
