/*
 * Copies data field by field between the protocol Cs* objects and the app's own datatype objects,
 * in both directions, for users, deliver users, merchants and their profiles, communities,
 * addresses, products and employees. Each method builds a new target, calls its setters with the
 * source's getter results, and returns it. Nested objects go through another converter: a user's
 * community goes through CommunityDataConverter, while a community's address and a merchant's
 * profile go through this class's own overloads. The two employee list helpers loop over a list
 * and call the single-employee overloads. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.welrotra.datatype.converter;

import com.fennetor.protocol.CsAddress;
import com.fennetor.protocol.CsCommunity;
import com.fennetor.protocol.CsDeliverUser;
import com.fennetor.protocol.CsEmployee;
import com.fennetor.protocol.CsMerchant;
import com.fennetor.protocol.CsMerchantProfile;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsUser;
import com.fennetor.protocol.CsUserAddress;
import com.welrotra.datatype.Address;
import com.welrotra.datatype.Community;
import com.welrotra.datatype.DeliverUser;
import com.welrotra.datatype.Employee;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.MerchantProfile;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Product;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static, stateless mappers between the com.fennetor.protocol Cs* types and the
 * com.welrotra.datatype types. Every single-object method returns null for null input; otherwise
 * it returns a newly created target. Most methods share the name convert, and Java picks among
 * them by the argument's static type. A bare null argument matches many overloads and is rejected
 * at compile time as ambiguous.
 */
public class UserDataConverter {
	
	/**
	 * Builds a User from a CsUser and copies every field it reads, with no null checks except on
	 * createDate. It reads six values that the reverse convert(User) never writes: createDate,
	 * credit, money, couponNumber, hxUserId and hxPassword. A User that goes to CsUser and back
	 * therefore comes back without them. CsUser's phone becomes User's phoneNumber.
	 */
	public static User convert(CsUser csUser) {
		if (csUser == null) {
			return null;
		}
		 User user = new User();
		 // Wraps createDate in a new java.util.Date only when it is present. Without this guard a
		 // Date would be built from null. When the source has no date, User's createDate is simply
		 // never set.
		 if(csUser.getCreateDate() != null) {
			 user.setCreateDate(new Date(csUser.getCreateDate()));
		 }
		 user.setId(csUser.getId());
		 user.setLoginName(csUser.getLoginName());
		 user.setNickName(csUser.getNickName());
		 user.setPhoneNumber(csUser.getPhone());
		 user.setPassword(csUser.getPassword());
		 user.setDeviceId(csUser.getDeviceId());
		 user.setRole(csUser.getRole());
		 user.setCredit(csUser.getCredit());
		 user.setClientId(csUser.getClientId());
		 user.setMoney(csUser.getMoney());
		 user.setAddress(csUser.getAddress());
		 // The community goes through CommunityDataConverter, not through this class's
		 // convert(CsCommunity). A change to how communities map has to be made there for user
		 // objects to pick it up.
		 user.setCommunity(CommunityDataConverter.convert(csUser.getCommunity()));
		 user.setLatitude(csUser.getLatitude());
		 user.setLongitude(csUser.getLongitude());
		 user.setAccountId(csUser.getAccountId());
		 user.setAccountPhoneNumber(csUser.getAccountPhoneNumber());
		 user.setCouponNumber(csUser.getCouponNumber());
		 user.setHxUserId(csUser.getHxUserId());
		 user.setHxPassword(csUser.getHxPassword());
		 user.setPhotoUrl(csUser.getPhotoUrl());
		 user.setSex(csUser.getSex());
		 user.setBirthday(csUser.getBirthday());
		 user.setVipLevel(csUser.getVipLevel());
		 user.setVipPrivileges(csUser.getVipPrivileges());
		 user.setVipLevelImageUrl(csUser.getVipLevelImageUrl());
		 user.setScore(csUser.getScore());
		 user.setUpgradeVipDesc(csUser.getUpgradeVipDesc());
		return user;
	}
	
	/**
	 * Turns a list of Employee into a new ArrayList of CsEmployee that keeps the same order and
	 * size. A null list gives null, and an empty list gives an empty list. A null element becomes
	 * a null entry, so [e1, null, e2] maps to [cs1, null, cs2]. Changes to the returned list do
	 * not touch the input list.
	 */
	public static List<CsEmployee> convert2CsEmployeeList(List<Employee> employeeList){
		if(employeeList == null) {
			return null;
		}
		List<CsEmployee> resList = new ArrayList<CsEmployee>();
		// The element type Employee picks convert(Employee) at compile time, so each element
		// becomes a CsEmployee.
		for(int i=0; i<employeeList.size(); i++) {
			resList.add(convert(employeeList.get(i)));
		}
		return resList;
	}
	
	/**
	 * Does the same as convert2CsEmployeeList in the other direction, using convert(CsEmployee)
	 * for each element. A null list gives null, and null elements become null entries in the same
	 * positions.
	 */
	public static List<Employee> convert2EmployeeList(List<CsEmployee> employeeList){
		if(employeeList == null) {
			return null;
		}
		List<Employee> resList = new ArrayList<Employee>();
		for(int i=0; i<employeeList.size(); i++) {
			resList.add(convert(employeeList.get(i)));
		}
		return resList;
	}
	
	/**
	 * Builds a protocol CsUserAddress from a CsAddress and fills only six location fields. Id,
	 * userId, tag, contact details, communityId and doorNumber are never set, so they keep
	 * whatever a new CsUserAddress holds.
	 */
	public static CsUserAddress convertToCsUserAddress(CsAddress csAddress) {
		if(csAddress == null) {
			return null;
		}
		
		CsUserAddress csUserAddress = new CsUserAddress();
		csUserAddress.setCity(csAddress.getCity());
		csUserAddress.setLatitude(csAddress.getLatitude());
		csUserAddress.setLongitude(csAddress.getLongitude());
		// The street here comes from CsAddress's address field. convert(CsAddress) instead reads
		// getStreet(), so the same source can give different street text depending on which method
		// is called.
		csUserAddress.setStreet(csAddress.getAddress());
		csUserAddress.setCommunityName(csAddress.getCommunityName());
		csUserAddress.setCounty(csAddress.getCounty());
		return csUserAddress;
	}

    /**
     * Builds a UserAddress with the same six fields as convertToCsUserAddress, plus navDistance.
     * Street again comes from CsAddress's address field. Identity and contact fields stay unset,
     * so the result is a location-only address.
     */
    public static UserAddress convertToUserAddress(CsAddress csAddress){
        if(csAddress == null){
            return null;
        }
        UserAddress userAddress = new UserAddress();
        userAddress.setCity(csAddress.getCity());
        userAddress.setLatitude(csAddress.getLatitude());
        userAddress.setLongitude(csAddress.getLongitude());
        userAddress.setStreet(csAddress.getAddress());
        userAddress.setCommunityName(csAddress.getCommunityName());
        userAddress.setCounty(csAddress.getCounty());
        // navDistance is carried only on this path. convert(UserAddress) and
        // convert(CsUserAddress) do not copy it.
        userAddress.setNavDistance(csAddress.getNavDistance());
        return userAddress;
    }
	
	/**
	 * Builds a CsUser from a User. Six fields are written only when the source value is non-null:
	 * role, clientId, latitude, longitude, address and community. For each of those, a null source
	 * skips the setter, and the CsUser keeps its freshly constructed value. All other fields are
	 * passed through even when null. Credit, money, couponNumber, hxUserId, hxPassword and
	 * createDate are not written at all.
	 */
	public static CsUser convert(User user) {
		if (user == null) {
			return null;
		}
		
		CsUser csUser = new CsUser();
		csUser.setId(user.getId());
		csUser.setLoginName(user.getLoginName());
		csUser.setPassword(user.getPassword());
		csUser.setNickName(user.getNickName());
		csUser.setPhone(user.getPhoneNumber());
		// This null check, and the similar ones below, decide whether each setter is called at
		// all. A null role, clientId or coordinate leaves the target untouched rather than setting
		// it to null.
		if(user.getRole() != null) {
			csUser.setRole(user.getRole());
		}
		csUser.setDeviceId(user.getDeviceId());
		if(user.getClientId() != null) {
			csUser.setClientId(user.getClientId());
		}
		if(user.getLatitude() != null) {
			csUser.setLatitude(user.getLatitude());
		}
		if(user.getLongitude() != null) {
			csUser.setLongitude(user.getLongitude());
		}
		if(user.getAddress() != null) {
			csUser.setAddress(user.getAddress());
		}
		if(user.getCommunity() != null) {
			// The community goes through CommunityDataConverter, as in convert(CsUser), and only
			// when the User has one.
			csUser.setCommunity(CommunityDataConverter.convert(user.getCommunity()));
		}
		csUser.setAccountId(user.getAccountId());
		csUser.setAccountPhoneNumber(user.getAccountPhoneNumber());
		csUser.setPhotoUrl(user.getPhotoUrl());
		csUser.setSex(user.getSex());
		csUser.setBirthday(user.getBirthday());
		csUser.setVipLevel(user.getVipLevel());
		csUser.setVipPrivileges(user.getVipPrivileges());
		csUser.setVipLevelImageUrl(user.getVipLevelImageUrl());
		csUser.setScore(user.getScore());
		csUser.setUpgradeVipDesc(user.getUpgradeVipDesc());
		return csUser;
	}
	
	/**
	 * Builds a CsCommunity from only id, name and address. Description and imageUrl are not
	 * carried over, although convert(CsCommunity) reads them from desc and photoUrl. A community
	 * sent to the protocol side and back therefore comes back without them.
	 */
	public static CsCommunity convert(Community community) {
		if(community == null) {
			return null;
		}
		CsCommunity csCommunity = new CsCommunity();
		csCommunity.setId(community.getId());
		csCommunity.setName(community.getName());
		// Picks the address overload by the static type that community.getAddress() returns. A
		// null address becomes null through that overload's own guard, so no separate check is
		// needed here.
		csCommunity.setAddress(UserDataConverter.convert(community.getAddress()));
		return csCommunity;
	}
	
	/**
	 * Builds a Community from a CsCommunity. The protocol's desc and photoUrl fields become
	 * description and imageUrl, and the address is converted by the overload that matches
	 * getAddress()'s static type.
	 */
	public static Community convert(CsCommunity csCommunity ) {
		if(csCommunity == null) {
			return null;
		}
		Community community = new Community();
		// A missing address stays null, because the address overload returns null for null input.
		community.setAddress(convert(csCommunity.getAddress()));
		community.setDescription(csCommunity.getDesc());
		community.setImageUrl(csCommunity.getPhotoUrl());
		community.setName(csCommunity.getName());
		community.setId(csCommunity.getId());
		return community;
	}
	
	/**
	 * Builds a CsAddress from an Address. It writes subArea but not province, while
	 * convert(CsAddress) reads both. A province set on the protocol side is therefore lost on a
	 * round trip.
	 */
	public static CsAddress convert(Address address) {
		if (address == null) {
			return null;
		}
		
		CsAddress csAddress = new CsAddress();
		csAddress.setCity(address.getCity());
		csAddress.setCounty(address.getCounty());
		csAddress.setSubArea(address.getSubArea());
		csAddress.setLatitude(address.getLatitude());
		// Address spells its getter getLongtitude while CsAddress uses setLongitude. The value
		// crosses between the two names here and in the reverse method.
		csAddress.setLongitude(address.getLongtitude());
		csAddress.setStreet(address.getStreet());
		return csAddress;
	}
	
	/**
	 * Builds an Address from a CsAddress using city, province, coordinates, street, county and
	 * subArea. It reads getStreet(), not the address field that convertToCsUserAddress and
	 * convertToUserAddress use as the street.
	 */
	public static Address convert(CsAddress csAddress) {
		if (csAddress == null) {
			return null;
		}
		
		Address address = new Address();
		address.setCity(csAddress.getCity());
		// Province exists only on this direction, because convert(Address) has no matching setter
		// call.
		address.setProvince(csAddress.getProvince());
		address.setLatitude(csAddress.getLatitude());
		address.setLongtitude(csAddress.getLongitude());
		address.setStreet(csAddress.getStreet());
		address.setCounty(csAddress.getCounty());
		address.setSubArea(csAddress.getSubArea());
		return address;
	}
	
	/**
	 * Copies the same 13 fields that convert(UserAddress) writes back: id, userId, city,
	 * coordinates, street, tag, contact name and phone, community name and id, door number and
	 * county. The two methods are exact inverses for these fields, and navDistance is not among
	 * them.
	 */
	public static UserAddress convert(CsUserAddress csUserAddress) {
		if (csUserAddress == null) {
			return null;
		}
		UserAddress address = new UserAddress();
		address.setId(csUserAddress.getId());
		address.setUserId(csUserAddress.getUserId());
		address.setCity(csUserAddress.getCity());
		address.setLatitude(csUserAddress.getLatitude());
		address.setLongitude(csUserAddress.getLongitude());
		address.setStreet(csUserAddress.getStreet());
		address.setTag(csUserAddress.getTag());
		address.setContactName(csUserAddress.getContactName());
		address.setContactPhone(csUserAddress.getContactPhone());
		address.setCommunityName(csUserAddress.getCommunityName());
		address.setCommunityId(csUserAddress.getCommunityId());
		address.setDoorNumber(csUserAddress.getDoorNumber());
		address.setCounty(csUserAddress.getCounty());
		return address;
	}
	
	/**
	 * Does the mirror of convert(CsUserAddress) over the same 13 fields, passing each value
	 * through without null checks.
	 */
	public static CsUserAddress convert(UserAddress address) {
		if (address == null) {
			return null;
		}
		CsUserAddress csUserAddress = new CsUserAddress();
		csUserAddress.setId(address.getId());
		csUserAddress.setUserId(address.getUserId());
		csUserAddress.setCity(address.getCity());
		csUserAddress.setLatitude(address.getLatitude());
		csUserAddress.setLongitude(address.getLongitude());
		csUserAddress.setStreet(address.getStreet());
		csUserAddress.setTag(address.getTag());
		csUserAddress.setContactName(address.getContactName());
		csUserAddress.setContactPhone(address.getContactPhone());
		csUserAddress.setCommunityName(address.getCommunityName());
		csUserAddress.setCommunityId(address.getCommunityId());
		csUserAddress.setDoorNumber(address.getDoorNumber());
		csUserAddress.setCounty(address.getCounty());
		return csUserAddress;
	}
	
	/**
	 * Builds a CsDeliverUser by passing each DeliverUser getter result straight to the matching
	 * setter, with no null checks and no nested conversion. Six values read by the reverse method
	 * are not written here: inviteCode, orderNumber, dailyIncome, dailyOrderNumber,
	 * processingOrderNumber and inviteDeliverName. They do not survive a trip to the protocol
	 * side.
	 */
	public static CsDeliverUser convert(DeliverUser deliverUser) {
		if (deliverUser == null) {
			return null;
		}
		
		CsDeliverUser csDeliverUser = new CsDeliverUser();
		csDeliverUser.setVestId(deliverUser.getVestId());
		csDeliverUser.setId(deliverUser.getId());
		csDeliverUser.setLoginName(deliverUser.getLoginName());
		csDeliverUser.setPassword(deliverUser.getPassword());
		csDeliverUser.setName(deliverUser.getName());
		csDeliverUser.setAlipayAccount(deliverUser.getAlipayAccount());
		csDeliverUser.setRole(deliverUser.getRole());
		csDeliverUser.setSmallPhotoUrl(deliverUser.getSmallPhotoUrl());
		csDeliverUser.setLargePhotoUrl(deliverUser.getLargePhotoUrl());
		csDeliverUser.setCredit(deliverUser.getCredit());
		csDeliverUser.setRank(deliverUser.getRank());
		csDeliverUser.setLatitude(deliverUser.getLatitude());
		csDeliverUser.setLongitude(deliverUser.getLongitude());
		csDeliverUser.setAddress(deliverUser.getAddress());
		csDeliverUser.setAvailable(deliverUser.getAvailable());
		csDeliverUser.setDeliverDistance(deliverUser.getDeliverDistance());
		csDeliverUser.setQuality(deliverUser.getQuality());
		csDeliverUser.setDeliverSpeed(deliverUser.getDeliverSpeed());
		csDeliverUser.setCreateTime(deliverUser.getCreateTime());
		csDeliverUser.setUpdateTime(deliverUser.getUpdateTime());
		csDeliverUser.setClientId(deliverUser.getClientId());
		csDeliverUser.setIdentityNumber(deliverUser.getIdentityNumber());
		csDeliverUser.setIdentityPhotoUrl(deliverUser.getIdentityPhotoUrl());
		csDeliverUser.setWithdrawWay(deliverUser.getWithdrawWay());
		csDeliverUser.setBank(deliverUser.getBank());
		csDeliverUser.setBankAccount(deliverUser.getBankAccount());
		csDeliverUser.setBankAccountName(deliverUser.getBankAccountName());
		csDeliverUser.setHealthCertPhotoUrl(deliverUser.getHealthCertPhotoUrl());
		// identityPhotoUrl is assigned a second time with the same getter result, so the final
		// value is the same as after the first call.
		csDeliverUser.setIdentityPhotoUrl(deliverUser.getIdentityPhotoUrl());
		csDeliverUser.setArea(deliverUser.getArea());
		csDeliverUser.setBankSubName(deliverUser.getBankSubName());
		csDeliverUser.setIsFavorite(deliverUser.getIsFavorite());
		csDeliverUser.setIsBlackList(deliverUser.getIsBlackList());
		csDeliverUser.setHxUserId(deliverUser.getHxUserId());
		csDeliverUser.setHxPassword(deliverUser.getHxPassword());
		csDeliverUser.setCity(deliverUser.getCity());
		csDeliverUser.setJob(deliverUser.getJob());
		csDeliverUser.setLinmi(deliverUser.getLinmi());
		csDeliverUser.setAutoCertificateStatus(deliverUser.getAutoCertificateStatus());
		csDeliverUser.setReservePhone(deliverUser.getReservePhone());
		csDeliverUser.setIdentityBackPhotoUrl(deliverUser.getIdentityBackPhotoUrl());
		csDeliverUser.setTrafficTool(deliverUser.getTrafficTool());
		csDeliverUser.setOpenPaidanTimeLenth(deliverUser.getOpenPaidanTimeLenth());
		csDeliverUser.setHealthCertNumber(deliverUser.getHealthCertNumber());
		csDeliverUser.setOnHandOrderCount(deliverUser.getOnHandOrderCount());
		csDeliverUser.setOrganizationRole(deliverUser.getOrganizationRole());
		csDeliverUser.setCurLatitude(deliverUser.getCurLatitude());
		csDeliverUser.setCurLongitude(deliverUser.getCurLongitude());
		csDeliverUser.setTown(deliverUser.getTown());
		csDeliverUser.setCounty(deliverUser.getCounty());
		csDeliverUser.setEducation(deliverUser.getEducation());
		csDeliverUser.setWork(deliverUser.getWork());
		csDeliverUser.setSkillTags(deliverUser.getSkillTags());
		csDeliverUser.setAcceptOrderScore(deliverUser.getAcceptOrderScore());
		csDeliverUser.setCertificateTip(deliverUser.getCertificateTip());
		csDeliverUser.setNeedCantackCustomerService(deliverUser.getNeedCantackCustomerService());
		csDeliverUser.setNeedUpdateIDInfo(deliverUser.getNeedUpdateIDInfo());
		csDeliverUser.setBoundMerchantId(deliverUser.getBoundMerchantId());
		csDeliverUser.setMerchantAccountBalance(deliverUser.getMerchantAccountBalance());
		csDeliverUser.setIsSupportOneKeyChangeOrderToDs(deliverUser.getIsSupportOneKeyChangeOrderToDs());
		csDeliverUser.setMerchantLoginName(deliverUser.getMerchantLoginName());
		csDeliverUser.setCmbcPassport(deliverUser.getCmbcPassport());
		return csDeliverUser;
	}
	
	/**
	 * Builds a DeliverUser from a CsDeliverUser. It copies every field the forward method writes,
	 * and also the invite and order-count values that only this direction reads. Each value is
	 * passed through as returned, including nulls.
	 */
	public static DeliverUser convert(CsDeliverUser csDeliverUser) {
		if (csDeliverUser == null) {
			return null;
		}
		
		DeliverUser deliverUser = new DeliverUser();
		deliverUser.setVestId(csDeliverUser.getVestId());
		deliverUser.setId(csDeliverUser.getId());
		deliverUser.setLoginName(csDeliverUser.getLoginName());
		deliverUser.setPassword(csDeliverUser.getPassword());
		deliverUser.setName(csDeliverUser.getName());
		deliverUser.setAlipayAccount(csDeliverUser.getAlipayAccount());
		deliverUser.setRole(csDeliverUser.getRole());
		deliverUser.setSmallPhotoUrl(csDeliverUser.getSmallPhotoUrl());
		deliverUser.setLargePhotoUrl(csDeliverUser.getLargePhotoUrl());
		deliverUser.setCredit(csDeliverUser.getCredit());
		deliverUser.setRank(csDeliverUser.getRank());
		deliverUser.setLongitude(csDeliverUser.getLongitude());
		deliverUser.setLatitude(csDeliverUser.getLatitude());
		deliverUser.setAddress(csDeliverUser.getAddress());
		deliverUser.setAvailable(csDeliverUser.getAvailable());
		deliverUser.setDeliverDistance(csDeliverUser.getDeliverDistance());
		deliverUser.setQuality(csDeliverUser.getQuality());
		deliverUser.setDeliverSpeed(csDeliverUser.getDeliverSpeed());
		deliverUser.setCreateTime(csDeliverUser.getCreateTime());
		deliverUser.setUpdateTime(csDeliverUser.getUpdateTime());
		deliverUser.setClientId(csDeliverUser.getClientId());
		deliverUser.setWithdrawWay(csDeliverUser.getWithdrawWay());
		deliverUser.setBank(csDeliverUser.getBank());
		deliverUser.setBankAccount(csDeliverUser.getBankAccount());
		deliverUser.setBankAccountName(csDeliverUser.getBankAccountName());
		// inviteCode and the order and income counters that follow are read only in this
		// direction. The forward convert(DeliverUser) never writes them back.
		deliverUser.setInviteCode(csDeliverUser.getInviteCode());
		deliverUser.setHealthCertPhotoUrl(csDeliverUser.getHealthCertPhotoUrl());
		deliverUser.setIdentityPhotoUrl(csDeliverUser.getIdentityPhotoUrl());
		deliverUser.setArea(csDeliverUser.getArea());
		deliverUser.setBankSubName(csDeliverUser.getBankSubName());
		deliverUser.setOrderNumber(csDeliverUser.getOrderNumber());
		deliverUser.setDailyIncome(csDeliverUser.getDailyIncome());
		deliverUser.setDailyOrderNumber(csDeliverUser.getDailyOrderNumber());
		deliverUser.setProcessingOrderNumber(csDeliverUser.getProcessingOrderNumber());
		deliverUser.setInviteDeliverName(csDeliverUser.getInviteDeliverName());
		deliverUser.setIsFavorite(csDeliverUser.getIsFavorite());
		deliverUser.setIsBlackList(csDeliverUser.getIsBlackList());
		deliverUser.setHxUserId(csDeliverUser.getHxUserId());
		deliverUser.setHxPassword(csDeliverUser.getHxPassword());
		deliverUser.setCity(csDeliverUser.getCity());
		deliverUser.setJob(csDeliverUser.getJob());
		deliverUser.setLinmi(csDeliverUser.getLinmi());
		deliverUser.setAutoCertificateStatus(csDeliverUser.getAutoCertificateStatus());
		deliverUser.setReservePhone(csDeliverUser.getReservePhone());
		deliverUser.setIdentityBackPhotoUrl(csDeliverUser.getIdentityBackPhotoUrl());
		deliverUser.setTrafficTool(csDeliverUser.getTrafficTool());
		deliverUser.setOpenPaidanTimeLenth(csDeliverUser.getOpenPaidanTimeLenth());
		deliverUser.setHealthCertNumber(csDeliverUser.getHealthCertNumber());
		deliverUser.setOnHandOrderCount(csDeliverUser.getOnHandOrderCount());
		deliverUser.setOrganizationRole(csDeliverUser.getOrganizationRole());
		deliverUser.setCurLatitude(csDeliverUser.getCurLatitude());
		deliverUser.setCurLongitude(csDeliverUser.getCurLongitude());
		deliverUser.setTown(csDeliverUser.getTown());
		deliverUser.setCounty(csDeliverUser.getCounty());
		deliverUser.setEducation(csDeliverUser.getEducation());
		deliverUser.setWork(csDeliverUser.getWork());
		deliverUser.setSkillTags(csDeliverUser.getSkillTags());
		deliverUser.setCertificateTip(csDeliverUser.getCertificateTip());
		deliverUser.setNeedCantackCustomerService(csDeliverUser.getNeedCantackCustomerService());
		deliverUser.setNeedUpdateIDInfo(csDeliverUser.getNeedUpdateIDInfo());
		deliverUser.setAcceptOrderScore(csDeliverUser.getAcceptOrderScore());
		deliverUser.setIdentityNumber(csDeliverUser.getIdentityNumber());
		deliverUser.setBoundMerchantId(csDeliverUser.getBoundMerchantId());
		deliverUser.setMerchantAccountBalance(csDeliverUser.getMerchantAccountBalance());
		deliverUser.setIsSupportOneKeyChangeOrderToDs(csDeliverUser.getIsSupportOneKeyChangeOrderToDs());
		deliverUser.setMerchantLoginName(csDeliverUser.getMerchantLoginName());
		deliverUser.setCmbcPassport(csDeliverUser.getCmbcPassport());
		return deliverUser;
	}
	
	/**
	 * Builds a CsMerchant from a Merchant with plain getter-to-setter copies, except for the
	 * profile, which is converted. isNew and orderMoney are not written, though
	 * convert(CsMerchant) reads them.
	 */
	public static CsMerchant convert(Merchant merchant) {
		if (merchant == null) {
			return null;
		}
		
		CsMerchant csMerchant = new CsMerchant();
		csMerchant.setId(merchant.getId());
		csMerchant.setName(merchant.getName());
		csMerchant.setDescription(merchant.getDescription());
		csMerchant.setPhoneNumber(merchant.getPhoneNumber());
		csMerchant.setParentId(merchant.getParentId());
		csMerchant.setType(merchant.getType());
		csMerchant.setCredit(merchant.getCredit());
		csMerchant.setSmallPhotoUrl(merchant.getSmallPhotoUrl());
		csMerchant.setLatitude(merchant.getLatitude());
		csMerchant.setLongitude(merchant.getLongitude());
		csMerchant.setAddress(merchant.getAddress());
		csMerchant.setDetailAddress(merchant.getDetailAddress());
		csMerchant.setAvailableTime(merchant.getAvailableTime());
		csMerchant.setFlag(merchant.getFlag());
		csMerchant.setRole(merchant.getRole());
		csMerchant.setCity(merchant.getCity());
		csMerchant.setCounty(merchant.getCounty());
		csMerchant.setClientId(merchant.getClientId());
		csMerchant.setRectPhotoUrl(merchant.getRectPhotoUrl());
		// Converts the profile with the MerchantProfile overload. A merchant without a profile
		// gets null through that overload's guard.
		csMerchant.setMerchantProfile(UserDataConverter.convert(merchant.getMerchantProfile()));
		csMerchant.setMinDeliverFee(merchant.getMinDeliverFee());
		csMerchant.setLoginName(merchant.getLoginName());
		csMerchant.setPassword(merchant.getPassword());
		csMerchant.setCode(merchant.getCode());
		csMerchant.setNotice(merchant.getNotice());
		csMerchant.setPriceRate(merchant.getPriceRate());
		csMerchant.setPhotoPath(merchant.getPhotoPath());
		// The Merchant getter is spelled getActivies while CsMerchant uses setActivities. The
		// reverse method pairs getActivities with setActivies in the same way.
		csMerchant.setActivities(merchant.getActivies());
		csMerchant.setManjianActivities(merchant.getManjianActivities());
		csMerchant.setHxUserId(merchant.getHxUserId());
		csMerchant.setHxPassword(merchant.getHxPassword());
		csMerchant.setQualityRate(merchant.getQualityRate());
		csMerchant.setCompleteRate(merchant.getCompleteRate());
		csMerchant.setLinkUrl(merchant.getLinkUrl());
		csMerchant.setSupportAddSubCategoryEnable(merchant.getSupportAddSubCategoryEnable());
		csMerchant.setDistance(merchant.getDistance());
		csMerchant.setDeliverTime(merchant.getDeliverTime());
		csMerchant.setRating(merchant.getRating());
		csMerchant.setDisplayTag(merchant.getDisplayTag());
		csMerchant.setPlayPrice(merchant.getPlayPrice());
		csMerchant.setCategoryTag(merchant.getCategoryTag());
		csMerchant.setMerchantSlogan(merchant.getMerchantSlogan());
		csMerchant.setNearbyOrderTip(merchant.getNearbyOrderTip());
		csMerchant.setDiscountActivities(merchant.getDiscountActivities());
		csMerchant.setRankCoverImageUrl(merchant.getRankCoverImageUrl());
		return csMerchant;
	}
	
	/**
	 * Builds a Merchant from a CsMerchant. It covers every field the forward method writes, plus
	 * isNew and orderMoney, which are read only here. The profile is converted with the
	 * CsMerchantProfile overload, and all other values are passed through unchanged.
	 */
	public static Merchant convert(CsMerchant csMerchant) {
		if(csMerchant == null) {
			return null;
		}
		Merchant merchant = new Merchant();
		merchant.setId(csMerchant.getId());
		merchant.setName(csMerchant.getName());
		merchant.setPhoneNumber(csMerchant.getPhoneNumber());
		merchant.setParentId(csMerchant.getParentId());
		merchant.setType(csMerchant.getType());
		merchant.setCredit(csMerchant.getCredit());
		merchant.setSmallPhotoUrl(csMerchant.getSmallPhotoUrl());
		merchant.setLatitude(csMerchant.getLatitude());
		merchant.setLongitude(csMerchant.getLongitude());
		merchant.setAddress(csMerchant.getAddress());
		merchant.setDetailAddress(csMerchant.getDetailAddress());
		merchant.setAvailableTime(csMerchant.getAvailableTime());
		merchant.setFlag(csMerchant.getFlag());
		merchant.setDeliverTime(csMerchant.getDeliverTime());
		merchant.setDescription(csMerchant.getDescription());
		// isNew and orderMoney reach the Merchant only on this path.
		merchant.setIsNew(csMerchant.getIsNew());
		merchant.setDisplayTag(csMerchant.getDisplayTag());
		merchant.setOrderMoney(csMerchant.getOrderMoney());
		merchant.setPlayPrice(csMerchant.getPlayPrice());
		merchant.setActivies(csMerchant.getActivities());
		merchant.setRating(csMerchant.getRating());
		merchant.setRole(csMerchant.getRole());
		merchant.setCity(csMerchant.getCity());
		merchant.setCounty(csMerchant.getCounty());
		merchant.setClientId(csMerchant.getClientId());
		merchant.setRectPhotoUrl(csMerchant.getRectPhotoUrl());
		// A null profile stays null, and any other profile becomes a new MerchantProfile with its
		// 16 fields copied.
		merchant.setMerchantProfile(UserDataConverter.convert(csMerchant.getMerchantProfile()));
		merchant.setMinDeliverFee(csMerchant.getMinDeliverFee());
		merchant.setLoginName(csMerchant.getLoginName());
		merchant.setPassword(csMerchant.getPassword());
		merchant.setCode(csMerchant.getCode());
		merchant.setNotice(csMerchant.getNotice());
		merchant.setPriceRate(csMerchant.getPriceRate());
		merchant.setPhotoPath(csMerchant.getPhotoPath());
		merchant.setManjianActivities(csMerchant.getManjianActivities());
		merchant.setHxUserId(csMerchant.getHxUserId());
		merchant.setHxPassword(csMerchant.getHxPassword());
		merchant.setQualityRate(csMerchant.getQualityRate());
		merchant.setCompleteRate(csMerchant.getCompleteRate());
		merchant.setLinkUrl(csMerchant.getLinkUrl());
		merchant.setSupportAddSubCategoryEnable(csMerchant.getSupportAddSubCategoryEnable());
		merchant.setDistance(csMerchant.getDistance());
		merchant.setCategoryTag(csMerchant.getCategoryTag());
		merchant.setMerchantSlogan(csMerchant.getMerchantSlogan());
		merchant.setNearbyOrderTip(csMerchant.getNearbyOrderTip());
		merchant.setDiscountActivities(csMerchant.getDiscountActivities());
		merchant.setRankCoverImageUrl(csMerchant.getRankCoverImageUrl());
		return merchant;
	}
	
	/**
	 * Copies 16 fields one to one: identity, portrait and photo URLs, merchant id, timestamps,
	 * bank details and phone number. convert(CsMerchantProfile) copies the same set, so the pair
	 * is lossless for these fields.
	 */
	public static CsMerchantProfile convert(MerchantProfile merchantProfile) {
		if(merchantProfile == null) {
			return null;
		}
		
		CsMerchantProfile csMerchantProfile = new CsMerchantProfile();
		csMerchantProfile.setId(merchantProfile.getId());
		csMerchantProfile.setName(merchantProfile.getName());
		csMerchantProfile.setPortraitUrl(merchantProfile.getPortraitUrl());
		csMerchantProfile.setGender(merchantProfile.getGender());
		csMerchantProfile.setAge(merchantProfile.getAge());
		csMerchantProfile.setHometown(merchantProfile.getHometown());
		csMerchantProfile.setIdentifyPhotoUrl(merchantProfile.getIdentifyPhotoUrl());
		csMerchantProfile.setHealthCertPhotoUrl(merchantProfile.getHealthCertPhotoUrl());
		csMerchantProfile.setMerchantId(merchantProfile.getMerchantId());
		csMerchantProfile.setCreateTime(merchantProfile.getCreateTime());
		csMerchantProfile.setUpdateTime(merchantProfile.getUpdateTime());
		csMerchantProfile.setBank(merchantProfile.getBank());
		csMerchantProfile.setBankAccount(merchantProfile.getBankAccount());
		csMerchantProfile.setBankAccountName(merchantProfile.getBankAccountName());
		csMerchantProfile.setBankSubName(merchantProfile.getBankSubName());
		csMerchantProfile.setPhoneNumber(merchantProfile.getPhoneNumber());
		return csMerchantProfile;
	}
	
	/**
	 * Does the mirror of convert(MerchantProfile) over the same 16 fields, with no null checks on
	 * the values themselves.
	 */
	public static MerchantProfile convert(CsMerchantProfile csMerchantProfile) {
		if(csMerchantProfile == null) {
			return null;
		}
		
		MerchantProfile merchantProfile = new MerchantProfile();
		merchantProfile.setId(csMerchantProfile.getId());
		merchantProfile.setName(csMerchantProfile.getName());
		merchantProfile.setPortraitUrl(csMerchantProfile.getPortraitUrl());
		merchantProfile.setGender(csMerchantProfile.getGender());
		merchantProfile.setAge(csMerchantProfile.getAge());
		merchantProfile.setHometown(csMerchantProfile.getHometown());
		merchantProfile.setIdentifyPhotoUrl(csMerchantProfile.getIdentifyPhotoUrl());
		merchantProfile.setHealthCertPhotoUrl(csMerchantProfile.getHealthCertPhotoUrl());
		merchantProfile.setMerchantId(csMerchantProfile.getMerchantId());
		merchantProfile.setCreateTime(csMerchantProfile.getCreateTime());
		merchantProfile.setUpdateTime(csMerchantProfile.getUpdateTime());
		merchantProfile.setBank(csMerchantProfile.getBank());
		merchantProfile.setBankAccount(csMerchantProfile.getBankAccount());
		merchantProfile.setBankAccountName(csMerchantProfile.getBankAccountName());
		merchantProfile.setBankSubName(csMerchantProfile.getBankSubName());
		merchantProfile.setPhoneNumber(csMerchantProfile.getPhoneNumber());
		return merchantProfile;
	}
	
	/**
	 * Builds a commerce Product from a CsProduct by copying 30 fields in alphabetical order. They
	 * include the merchant fields stored on the product itself, such as merchant name, coordinates
	 * and delivery time. No nested object is converted, so a value such as the attribute goes
	 * across as the getter returns it.
	 */
	public static Product convert(CsProduct csProduct) {
		if(csProduct == null) {
			return null;
		}
		
		Product product = new Product();
		product.setAttribute(csProduct.getAttribute());
		product.setAttributePrice(csProduct.getAttributePrice());
		product.setAvailableStatus(csProduct.getAvailableStatus());
		product.setCreateTime(csProduct.getCreateTime());
		product.setDescription(csProduct.getDescription());
		product.setId(csProduct.getId());
		product.setLargePhotoUrl(csProduct.getLargePhotoUrl());
		product.setMerchantAddress(csProduct.getMerchantAddress());
		product.setMerchantAvailableTime(csProduct.getMerchantAvailableTime());
		product.setMerchantDeliverTime(csProduct.getMerchantDeliverTime());
		product.setMerchantId(csProduct.getMerchantId());
		product.setMerchantLatitude(csProduct.getMerchantLatitude());
		product.setMerchantLongitude(csProduct.getMerchantLongitude());
		product.setMerchantName(csProduct.getMerchantName());
		product.setMerchantPhone(csProduct.getMerchantPhone());
		product.setMerchantPhotoUrl(csProduct.getMerchantPhotoUrl());
		product.setMerchantPlayPrice(csProduct.getMerchantPlayPrice());
		product.setName(csProduct.getName());
		product.setOriginPrice(csProduct.getOriginPrice());
		product.setPackageFee(csProduct.getPackageFee());
		product.setPaywayType(csProduct.getPaywayType());
		product.setPhotoUrl(csProduct.getPhotoUrl());
		product.setPrice(csProduct.getPrice());
		product.setPromotionType(csProduct.getPromotionType());
		product.setRealOriginPrice(csProduct.getRealOriginPrice());
		product.setSaleCount(csProduct.getSaleCount());
		product.setSelectedAttribute(csProduct.getSelectedAttribute());
		product.setStock(csProduct.getStock());
		product.setUnit(csProduct.getUnit());
		product.setUnitPrice(csProduct.getUnitPrice());
		return product;
	}
	
	/**
	 * Does the exact inverse of convert(CsProduct) over the same 30 fields, so a product converted
	 * both ways comes back with all of them.
	 */
	public static CsProduct convert(Product product) {
		if(product == null) {
			return null;
		}
		
		CsProduct csProduct = new CsProduct();
		csProduct.setAttribute(product.getAttribute());
		csProduct.setAttributePrice(product.getAttributePrice());
		csProduct.setAvailableStatus(product.getAvailableStatus());
		csProduct.setCreateTime(product.getCreateTime());
		csProduct.setDescription(product.getDescription());
		csProduct.setId(product.getId());
		csProduct.setLargePhotoUrl(product.getLargePhotoUrl());
		csProduct.setMerchantAddress(product.getMerchantAddress());
		csProduct.setMerchantAvailableTime(product.getMerchantAvailableTime());
		csProduct.setMerchantDeliverTime(product.getMerchantDeliverTime());
		csProduct.setMerchantId(product.getMerchantId());
		csProduct.setMerchantLatitude(product.getMerchantLatitude());
		csProduct.setMerchantLongitude(product.getMerchantLongitude());
		csProduct.setMerchantName(product.getMerchantName());
		csProduct.setMerchantPhone(product.getMerchantPhone());
		csProduct.setMerchantPhotoUrl(product.getMerchantPhotoUrl());
		csProduct.setMerchantPlayPrice(product.getMerchantPlayPrice());
		csProduct.setName(product.getName());
		csProduct.setOriginPrice(product.getOriginPrice());
		csProduct.setPackageFee(product.getPackageFee());
		csProduct.setPaywayType(product.getPaywayType());
		csProduct.setPhotoUrl(product.getPhotoUrl());
		csProduct.setPrice(product.getPrice());
		csProduct.setPromotionType(product.getPromotionType());
		csProduct.setRealOriginPrice(product.getRealOriginPrice());
		csProduct.setSaleCount(product.getSaleCount());
		csProduct.setSelectedAttribute(product.getSelectedAttribute());
		csProduct.setStock(product.getStock());
		csProduct.setUnit(product.getUnit());
		csProduct.setUnitPrice(product.getUnitPrice());
		return csProduct;
	}
	
	/**
	 * Copies ten fields one to one, matching convert(Employee), and is the per-element step of
	 * convert2EmployeeList.
	 */
	public static Employee convert(CsEmployee csEmployee) {
		if(csEmployee == null) {
			return null;
		}
		
		Employee employee = new Employee();
		employee.setId(csEmployee.getId());
		employee.setCreateTime(csEmployee.getCreateTime());
		employee.setMerchantId(csEmployee.getMerchantId());
		employee.setName(csEmployee.getName());
		employee.setOpenId(csEmployee.getOpenId());
		employee.setPhoneNumber(csEmployee.getPhoneNumber());
		employee.setPhotoUrl(csEmployee.getPhotoUrl());
		employee.setStatus(csEmployee.getStatus());
		employee.setUpdateTime(csEmployee.getUpdateTime());
		employee.setComment(csEmployee.getComment());
		return employee;
	}
	
	/**
	 * Does the mirror of convert(CsEmployee) over the same ten fields, and is the per-element step
	 * of convert2CsEmployeeList.
	 */
	public static CsEmployee convert(Employee employee) {
		if(employee == null) {
			return null;
		}
		
		CsEmployee csEmployee = new CsEmployee();
		csEmployee.setId(employee.getId());
		csEmployee.setCreateTime(employee.getCreateTime());
		csEmployee.setMerchantId(employee.getMerchantId());
		csEmployee.setName(employee.getName());
		csEmployee.setOpenId(employee.getOpenId());
		csEmployee.setPhoneNumber(employee.getPhoneNumber());
		csEmployee.setPhotoUrl(employee.getPhotoUrl());
		csEmployee.setStatus(employee.getStatus());
		csEmployee.setUpdateTime(employee.getUpdateTime());
		csEmployee.setComment(employee.getComment());
		return csEmployee;
	}
	

}
